/*
 * Defines the contract for editing an urge record. It fetches the available urge types, submits
 * the form and uploads a photo. Only the urge-type request takes no parameters. The View has a
 * success and an error hook for each of the three requests.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface EditUrgeConstract {
    interface Model {
        /**
         * Takes just the callback, so any filtering of the type list must happen outside this
         * call.
         */
        void getUrgeTypeList(BaseModelCallBack baseModelCallBack);
        void submit(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        void submitPhoto(String filePath, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        /**
         * Types arrive as UrgeActionBean items, typically used to fill a selection on the View.
         */
        void getUrgeTypeListNext(List<UrgeActionBean> urgeActionBeanList);
        void getUrgeTypeListError(String err);

        /**
         * A successful submit carries no payload.
         */
        void submitNext();

        void submitError(String err);

        /**
         * Although the parameter is named photoBeanList, it receives a single PhotoBean.
         */
        void submitPhotoNext(PhotoBean photoBeanList);

        void submitPhotoError(String err);
    }

    interface Presenter {
        void getUrgeTypeList();
        void submit(Map<String, RequestBody> paramKV);
        void submitPhoto(String filePath);
    }
}
