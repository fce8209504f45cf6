/*
 * Describes a single-file upload. Presenter.uploadFile takes a local file path, and
 * Model.uploadFile takes the same path plus the callback for the result. The View then receives
 * either a PhotoBean or an error string.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PhotoBean;

public interface AddFileConstract {
    interface Model {
        /**
         * The caller supplies the callback; this interface does not say when or on which thread it
         * is invoked.
         */
        void uploadFile(String filePath, BaseModelCallBack modelCallBack);
    }

    interface View extends BaseView {
        void uploadFileNext(PhotoBean data);
        void uploadFileError(String error);
    }

    interface Presenter {
        void uploadFile(String filePath);
    }
}
