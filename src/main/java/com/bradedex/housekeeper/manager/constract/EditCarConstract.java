/*
 * Defines the contract for editing a car entry, with two requests: submitting form fields and
 * uploading a photo by local path. The View has a Next/Error pair for each request, and only the
 * photo upload returns data, as a PhotoBean.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PhotoBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface EditCarConstract {
    interface Model {
        void submit(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        /**
         * The photo goes through its own call, separate from the form submit, so any photo
         * reference the form needs must come from submitPhotoNext.
         */
        void submitPhoto(String filePath, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        /**
         * A successful submit carries no payload.
         */
        void submitNext();

        void submitError(String err);

        void submitPhotoNext(PhotoBean photoBeanList);

        void submitPhotoError(String err);
    }

    interface Presenter {
        void submit(Map<String, RequestBody> paramKV);
        void submitPhoto(String filePath);
    }
}
