/*
 * Declares the interfaces for an inspection flow that keeps a list of houses alongside the photos.
 * The presenter builds and checks that house list, collects before-images from a PartoListBean,
 * and then uploads through upOutData or saves through saveOutLineData. The view learns the outcome
 * through the up-point and save callbacks.
 */
package com.bradedex.housekeeper.decoration.contract;

import android.app.Activity;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.decoration.bean.AddRegulationHouseBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OutInspectContract {

    public interface DataView extends BaseView {

        void onUpPointFailure();

        void onUpPointSuccess();

        void onGetOutLineDataSuccess(OutLineDataBean bean);

        void onSaveOutLineDataSuccess();
    }

    /*模型*/
    public interface Model {

        void getRegulationsType(BaseModelCallBack callBack);

        void saveOutLineData(OutLineDataBean bean, BaseModelCallBack callBack);

        /**
         * Takes listFile and listBeforImgFiles as two separate file lists, so the implementation
         * can send the before images apart from the others, together with the house list and the
         * parameter map.
         */
        void upOutData(List<AddRegulationHouseBean> houseList, List<File> listFile
                , List<File> listBeforImgFiles, Map<String, String> params, String houseId, String buildId, String planId, String name, BaseModelCallBack callBack);

    }

    /*表示层*/
    public interface Presenter {

        void upOrSavePoint(List<ImgBean> listHeader, String houseId,
                           int commitType, PartoListBean partoList,
                           int currpos, String noMun,
                           String remark, List<AddRegulationHouseBean> listAddHouse);

        List<AddRegulationHouseBean> addHouse(List<AddRegulationHouseBean> listAddHouse);

        void takePhoto(Activity activity, int ACTIVITY_CODE, File cameraImageFile);

        void startCrop(Activity activity, String currentPhotoPath);

        void getOutLineData(String mPlanId);

        List<ImgBean> getBeforeImgs(PartoListBean partoList);

        /**
         * Returns a boolean, so a caller can stop before upOrSavePoint when the house list does
         * not pass.
         */
        boolean checkResult(List<AddRegulationHouseBean> listAddHouse);

    }

}
