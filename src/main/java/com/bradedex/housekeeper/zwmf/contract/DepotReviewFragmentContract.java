/*
 * Declares the depot review list callbacks. Refresh and load-more results come through separate
 * methods of the same bean type, so the method called, not the data, tells them apart. A sort
 * popup is handed to the view, and failures carry a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import android.app.Activity;
import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.DepotReviewListBean;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;

public class DepotReviewFragmentContract {
  public interface DataView extends BaseView{
        void onRefreshNext(DepotReviewListBean data);
        void onLoadMoreNext(DepotReviewListBean data);
        void showSortPopopWindow(MyPopupWindow sortPopopWindow);
      void onError(String code, String msg);
  }
  public interface Persenter  {

        void showSystemFilterPopupWindow(Activity activity);
        void getList(boolean loading, final boolean isFirst, Map<String, String> stringStringMap);
  }
  public interface Model {
  }
}
