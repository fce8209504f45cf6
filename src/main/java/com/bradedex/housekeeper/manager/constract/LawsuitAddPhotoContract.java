package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Defines the contract for the lawsuit photo-attachment step, with three requests. The first
 * fetches the attachment list with RequestBody parameters. The second submits resources as a JSON
 * string. The third uploads a single file by path, returning a PhotoBean. Each has a View success
 * and error hook.
 */
public interface LawsuitAddPhotoContract {
    interface View extends BaseView {
        void onLawsuitAddPhotoList(List<LawsuitAddPhotoBean> data);
        void onLawsuitAddPhotoListError(String msg);
        /**
         * The submit result arrives as a LawsuitSubmitBean.
         */
        void onSubmitResource(LawsuitSubmitBean data);
        void onSubmitResourceError(String msg);
        void uploadFileNext(PhotoBean data);
        void uploadFileError(String msg);
    }

    interface Model {
        /**
         * The Model method is named getUrgeDetail, while its Presenter counterpart is
         * getLawsuitAddPhotoList; the two names differ even though the parameters match.
         */
        void getUrgeDetail(Map<String, RequestBody> params, BaseModelCallBack callBack);
        /**
         * Takes a ready-built JSON string instead of a parameter map, so the caller must serialize
         * the payload first.
         */
        void getSubmitResource(String json, BaseModelCallBack callBack);
        void uploadFile(String filePath, BaseModelCallBack modelCallBack);
    }

    interface Presenter {
        void getLawsuitAddPhotoList(Map<String, RequestBody> params);
        void getSubmitResource(String json);
        void uploadFile(String filePath);
    }
}
