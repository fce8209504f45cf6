/*
 * Declares the requests behind editing a pet: saving it, loading the pet type options and
 * uploading a photo. Each Presenter method mirrors a Model method without the callback, and each
 * has a Next and Error pair on the View.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PetTypeBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface PetDetailConstract {
    interface View extends BaseView{

        /**
         * Success carries no data and only signals that the save finished.
         */
        void submitNext();

        void submitError(String errorMsg);

        void getTypelNext(List<PetTypeBean> data);

        void getTypeError(String errorMsg);

        void submitPhotoNext(PhotoBean data);

        void submitPhotoError(String errorMsg);
    }

    interface Model{
        void submit(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);

        void getType( BaseModelCallBack mModelCallBack);

        void submitPhoto(String path,BaseModelCallBack mModelCallBack);
    }

    interface Presenter{
        void submit(Map<String, RequestBody> params);

        void getType();


        void submitPhoto(String path);
    }
}
