/*
 * Declares the staff equipment list callbacks. Refresh and load-more results share one bean type,
 * a sort popup is handed to the view, and load failures carry a code and message. The
 * back-and-scrap action reports bare success or failure with error list text and a reason.
 */
package com.bradedex.housekeeper.zwmf.contract;

import android.app.Activity;
import com.bradedex.housekeeper.zwmf.bean.BackAndScrapReq;
import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.StaffEquBean;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;

public class StaffEquipmentListFragmentContract {
   public interface DataView extends BaseView{
        void onRefreshNext(StaffEquBean bean);
        void onLoadMoreNext(StaffEquBean bean );
        void showSortPopopWindow(MyPopupWindow sortPopopWindow);
       void onError(String code, String msg);
       void backAndScrapSuccess();

       void backAndScrapError(String errorList, String errorReason);
   }
    public interface Persenter  {

        void showSystemFilterPopupWindow(Activity activity);
        void getList(boolean showLoading, final boolean isFirst, Map<String, String> param);
        void backAndScrap(BackAndScrapReq req);
    }
    public interface Model {
    }
}
