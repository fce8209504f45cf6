/*
 * Declares the scan pool list callbacks. Refresh and load-more pages share one bean type, and
 * receiveTaskSuccess receives a SubmitInfo. receiveTaskError and onError each carry a code and
 * message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.bean.SubmitInfo;

public class ScanPoolContract {
   public interface DataView extends BaseView{
         void onRefreshNext(OrderListBean data);
        void onLoadMoreNext(OrderListBean data );
        void receiveTaskSuccess(SubmitInfo Info);
        void receiveTaskError(String code , String msg);
        void onError(String code, String msg);
    }
    public interface Persenter  {

        void getList(boolean isShowLoadingView, boolean isRefresh, Map<String, String> map);
        void submit(Map<String, String> map);
    }
    public interface Model {
    }
}
