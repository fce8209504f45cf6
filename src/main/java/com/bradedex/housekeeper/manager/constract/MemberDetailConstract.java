/*
 * Declares the requests behind editing a household member: saving the member, loading relationship
 * options, label types and labels, saving labels, and uploading a photo. Each Presenter method
 * mirrors a Model method without the callback, and each outcome reaches the View through a Next or
 * Error method. The two save calls carry typed request beans rather than request-body maps.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpMemberBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface MemberDetailConstract {
    interface View extends BaseView{

        /**
         * Carries no data, so a successful save only signals that it finished.
         */
        void submitNext();

        void submitError(String errorMsg);

        void getRelationShiplNext(List<ConditionBean> data);

        void getRelationShipError(String errorMsg);

        void submitLableNext();

        void submitLableError(String errorMsg);

        void getLabelTypeNext(List<LableTypeBean> data);

        void getLabelTypeError(String errorMsg);

        void getLabelError(String errorMsg);

        void getLabelNext(List<LableBean> data);

        void submitPhotoNext(PhotoBean data);

        void submitPhotoError(String errorMsg);
    }

    interface Model{
        /**
         * Takes the whole member as one request bean instead of named request-body parts.
         */
        void submit(HttpMemberBean bean, BaseModelCallBack mModelCallBack);

        void getRelationShip(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

        void submitLable(HttpEditLableBean bean, BaseModelCallBack mModelCallBack);

        void getLabelType(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

        void getLable(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

        /**
         * Takes a file path string, and the uploaded result comes back as a PhotoBean through
         * submitPhotoNext.
         */
        void submitPhoto(String path,BaseModelCallBack mModelCallBack);
    }

    interface Presenter{
        void submit(HttpMemberBean bean);

        void getRelationShip(Map<String, RequestBody> params);

        void submitLable(HttpEditLableBean bean);

        void getLabelType(Map<String, RequestBody> params);

        void getLable(Map<String, RequestBody> params);

        void submitPhoto(String path);
    }
}
