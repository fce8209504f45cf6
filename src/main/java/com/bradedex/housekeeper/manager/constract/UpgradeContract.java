/*
 * Fetches a list of UpgradeBean and pushes upgrade data back. Presenter getUpgradeData pairs with
 * Model getUpgradeListData even though the names differ. pushUpgradeData keeps one name across
 * Presenter, View and Model.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.UpgradeBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UpgradeContract {
    interface Presenter {
        void getUpgradeData(Map<String, RequestBody> requestBodyMap);

        void pushUpgradeData(Map<String, RequestBody> requestBodyMap);

    }

    interface View extends BaseView {
        void onUpgradeData(List<UpgradeBean> list);

        void onUpgradeDataFail(String msg);

        /**
         * Despite sharing the Presenter's method name, this View method is the success callback
         * and takes the PushResultBean, not a request map.
         */
        void pushUpgradeData(PushResultBean resultBean);

        void pushFail(String msg);

    }

    interface Model {
        void getUpgradeListData(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);

        void pushUpgradeData(Map<String, RequestBody> requestBodyMap, BaseModelCallBack modelCallBack);

    }
}
