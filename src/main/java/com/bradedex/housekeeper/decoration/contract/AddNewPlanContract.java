/*
 * Declares the view, model and presenter interfaces for a screen that loads building records,
 * captures and crops photos, and submits image beans with a chosen BuildBean. The presenter drives
 * the Model, which answers through BaseModelCallBack, and reports back only through the two
 * success methods on DataView.
 */
package com.bradedex.housekeeper.decoration.contract;

import android.app.Activity;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.decoration.bean.BuildBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;

import java.io.File;
import java.util.List;

public class AddNewPlanContract {

    public interface DataView extends BaseView {
        void onGetBuildInfoSuccess(List<BuildBean> data);

        void onAddTaskSuccess();

    }

    /*模型*/
    public interface Model {
        void getBuildInfo(BaseModelCallBack callBack);

        void submit(List<ImgBean> data, BuildBean buildBean, BaseModelCallBack callBack);
    }

    /*表示层*/
    public interface Presenter {
        void getBuildInfo();

        void startCrop(Activity activity, String path);

        void takePhoto(Activity activity, int ACTIVITY_CODE, File cameraImageFile);

        void submit( List<ImgBean> data, BuildBean buildBean);

    }

}
