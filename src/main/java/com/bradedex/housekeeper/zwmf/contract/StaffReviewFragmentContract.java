/*
 * Declares the staff review list callbacks. Refresh and load-more results come through separate
 * methods of one bean type, so the method called tells them apart. A sort popup is handed to the
 * view, and failures carry a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import android.app.Activity;
import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.StaffReviewListBean;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;

public class StaffReviewFragmentContract {
  public interface DataView extends BaseView{
        void onRefreshNext(StaffReviewListBean data);
        void onLoadMoreNext(StaffReviewListBean data );
        void showSortPopopWindow(MyPopupWindow sortPopopWindow);
        void onError(String code, String msg);
    }
  public interface Persenter  {

        void showSystemFilterPopupWindow(Activity activity);
        void getList(boolean showLoading, final boolean isFirst, Map<String, String> param);
  }
  public interface Model {
  }
}
