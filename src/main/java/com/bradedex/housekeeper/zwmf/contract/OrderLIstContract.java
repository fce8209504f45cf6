/*
 * Declares the order list callbacks: selectAllSystem receives filter options, and refresh and
 * load-more results come through separate methods of one bean type. A sort popup is handed to the
 * view, receiveTaskSuccess returns an int order id, and both error callbacks carry a code and
 * message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.OrderFilterBean;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;

public class OrderLIstContract {
    public interface DataView extends BaseView {
        void selectAllSystem(OrderFilterBean bean);
        void onRefreshNext(OrderListBean data);
        void onLoadMoreNext(OrderListBean data );
        void receiveTaskSuccess(int orderId);
        void receiveTaskError(String code , String msg);
        void showSortPopopWindow(MyPopupWindow sortPopopWindow);
        void onError(String code, String msg);

    }
    public interface Persenter  {

        void getList(boolean isFirst, Map<String, String> map);
        void submit(Map<String, String> map, int taskId);
    }
    public interface Model {
    }
}
