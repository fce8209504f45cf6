/*
 * Defines the contract for lawsuit upgrades. It loads upgrade data as a LawsuitUpgradeBean and
 * pushes an upgrade, both with RequestBody parameters. Each request reports to its own success and
 * error hook on the View.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.LawsuitUpgradeBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface LawsuitUpgradeContract {
    interface View extends BaseView {
        void onLawsuitUpgradeList(LawsuitUpgradeBean data);
        void onLawsuitUpgradeError(String msg);
        /**
         * The push result is typed only as Object, so the View has to cast it or ignore the
         * payload.
         */
        void onPushUpgrade(Object data);
        void onPushUpgradeError(String msg);
    }

    interface Model {
        void getLawsuitUpgradeList(Map<String, RequestBody> params, BaseModelCallBack callBack);
        /**
         * Uses the same parameter map type as the list request.
         */
        void getPushUpgrade(Map<String, RequestBody> params, BaseModelCallBack callBack);
    }

    interface Presenter {
        void getLawsuitUpgradeList(Map<String, RequestBody> params);
        void getPushUpgrade(Map<String, RequestBody> params);
    }
}
