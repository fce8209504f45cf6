/*
 * Defines the contract for disposing of a lawsuit. It fetches the dispose detail with RequestBody
 * parameters, then pushes the decision as a JSON string. Each request has its own success and
 * error hook on the View.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.LawsuitDisposeBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface LawsuitDisposeContract {
    interface View extends BaseView {
        void onLawsuitDisposeDetail(LawsuitDisposeBean data);
        void onLawsuitDisposeDetailError(String msg);
        /**
         * The push result arrives as a LawsuitSubmitBean, the same type as the resource submit in
         * LawsuitAddPhotoContract.
         */
        void onLawsuitDisposePush(LawsuitSubmitBean data);
        void onLawsuitDisposePushError(String msg);
    }

    interface Model {
        void getLawsuitDisposeDetail(Map<String, RequestBody> params, BaseModelCallBack callBack);
        /**
         * Takes a pre-serialized JSON string, unlike the map-based detail request.
         */
        void getLawsuitDisposePush(String json, BaseModelCallBack callBack);
    }

    interface Presenter {
        void getLawsuitDisposeDetail(Map<String, RequestBody> params);
        void getLawsuitDisposePush(String json);
    }
}
