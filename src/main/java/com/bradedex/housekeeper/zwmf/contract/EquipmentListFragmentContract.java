/*
 * Declares the depot equipment list callbacks. Refresh and load-more results arrive through
 * separate methods taking the same bean type, a sort popup is handed to the view, and failures
 * carry a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import android.app.Activity;
import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;

public class EquipmentListFragmentContract {
    public interface DataView extends BaseView {
        void onRefreshNext(DepotEquipmentListBean data);
        void onLoadMoreNext(DepotEquipmentListBean data );
        void showSortPopopWindow(MyPopupWindow sortPopopWindow);
        void onError(String code, String msg);
    }
    public interface Persenter  {

        void showSystemFilterPopupWindow(final Activity act);
        void getList(final boolean isShowLoading, final boolean isFirst, Map<String, String> params);
    }
    public interface Model {
    }
}
