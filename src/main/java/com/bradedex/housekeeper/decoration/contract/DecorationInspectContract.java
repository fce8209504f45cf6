/*
 * Declares the view, model and presenter interfaces for recording an inspection point. The
 * presenter captures and crops photos, loads positions, regulation types and saved offline data,
 * and then uploads or saves the point. The model answers through BaseModelCallBack. The view hears
 * of uploads through onUpPointSuccess or onUpPointFailure and of local saves through
 * onSaveOutLineDataSuccess.
 */
package com.bradedex.housekeeper.decoration.contract;

import android.app.Activity;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.MPositionBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DecorationInspectContract {

    public interface DataView extends BaseView {


        void onUpPointFailure();

        void onUpPointSuccess();

        void onGetPositionSuccess(List<MPositionBean> data);

        void onGetOutLineDataSuccess(OutLineDataBean bean);

        void onSaveOutLineDataSuccess();

        void getRegulationsTypeSuccess(List<RegulationsTypeBean> data);
    }

    /*模型*/
    public interface Model {

        /**
         * Takes plain File objects plus identifying strings and an extra parameter map, so a
         * presenter holding ImgBean entries has to turn them into files before calling.
         */
        void upData(List<File> files, String name, String houseId, String buildId, String planId, Map<String, String> params, BaseModelCallBack callBack);

        void saveOutLineData(OutLineDataBean bean, BaseModelCallBack callBack);

        void getPosition(BaseModelCallBack callBack);

        void getRegulationsType(BaseModelCallBack callBack);
    }

    /*表示层*/
    public interface Presenter {

        /**
         * Covers both uploading and saving in one call; commitType and isSave are passed in for
         * the implementation to choose between them.
         */
        void upOrSavePoint(List<ImgBean> listData, String houseId,
                           String buildId, String planId,
                           String name, String pointId,
                           String commitUserId, PartoListBean partoList,
                           int commitType, String isSave,
                           String imgUrl);

        void takePhoto(Activity activity, int ACTIVITY_CODE, File cameraImageFile);

        void startCrop(Activity activity, String currentPhotoPath);

        void getOutLineData(String pointId);

        void getPosition();

        void getRegulationsType();

    }

}
