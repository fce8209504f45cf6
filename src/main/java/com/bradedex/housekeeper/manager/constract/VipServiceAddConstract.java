/*
 * Adds a VIP service record: it loads a list of VipServeEvaluateBean and a list of ExampleBean,
 * uploads a photo by file path, and submits the record from a RequestBody map. Each Presenter
 * method has a Model twin with a BaseModelCallBack, and the View has a Next/Error pair for each.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ExampleBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.VipServeEvaluateBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface VipServiceAddConstract {
    interface View extends BaseView {
        /**
         * Success of submit carries no data back to the View.
         */
        void submitNext();

        void submitError(String msg);

        void getVipServeEvaluateNext(List<VipServeEvaluateBean> list);

        void getVipServeEvaluateError(String msg);

        void getExampleNext(List<ExampleBean> bean);

        void getExampleError(String msg);

        void submitPhotoNext(PhotoBean bean);

        void submitPhotoError(String msg);
    }

    interface Presenter {
        void submit(Map<String, RequestBody> map);

        void getVipServeEvaluate(Map<String, RequestBody> map);

        void getExample(Map<String, RequestBody> map);

        /**
         * Takes a local path string rather than a map, and success arrives as a PhotoBean through
         * submitPhotoNext.
         */
        void submitPhoto(String path);
    }

    interface Model {
        void submit(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);

        void getVipServeEvaluate(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);

        void getExample(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);

        void submitPhoto(String path, BaseModelCallBack modelCallBack);
    }
}
