/*
 * Defines the owner-editing contract. It loads relationship options as ConditionBean items,
 * submits the form and uploads a photo by file path. Every Model call takes a BaseModelCallBack
 * that its Presenter counterpart omits. The View receives a typed result or an error string for
 * each request.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface EditOwnerConstract {
    interface Model {
        /**
         * Relationship options are requested with a RequestBody parameter map, like submit.
         */
        void getRelationShip(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        void submit(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        void submitPhoto(String filePath, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        /**
         * The method name has a doubled "l" in "ShiplNext"; implementations must use this spelling
         * to override it.
         */
        void getRelationShiplNext(List<ConditionBean> conditionBeanList);
        void getRelationShipError(String err);

        void submitNext();

        void submitError(String err);

        /**
         * Although the parameter is named photoBeanList, it receives a single PhotoBean.
         */
        void submitPhotoNext(PhotoBean photoBeanList);

        void submitPhotoError(String err);
    }

    interface Presenter {
        void getRelationShip(Map<String, RequestBody> paramKV);
        void submit(Map<String, RequestBody> paramKV);
        void submitPhoto(String filePath);
    }
}
