/*
 * View callbacks for the stock equipment list: separate first-page refresh and load-more results,
 * plus errors carrying server code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;

public class StockEquipmentContract {
    public interface Model {

    }

    public interface Persenter {

        void getList(boolean showLoading, final boolean isFirst, Map<String, String> param);
    }

    public interface DataView extends BaseView {
        void onRefreshNext(DepotEquipmentListBean bean);
        void onLoadMoreNext(DepotEquipmentListBean bean);
        void onError(String errcode,String errmsg);
    }
}
