/*
 * Declares the interfaces for a list screen whose presenter loads a PartoIndexBean, handles item
 * taps and processes activity results. An int tag is passed through initNetData, getData and
 * checkPoint. The model has two network loaders, initOutNetData and initNetData, each taking a
 * name and a houseId.
 */
package com.bradedex.housekeeper.decoration.contract;

import android.app.Activity;
import android.content.Intent;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;

public class ScanListContract {

    public interface DataView extends BaseView {

        void onGetDataSuccess(PartoIndexBean data);
    }

    /*模型*/
    public interface Model {
        void initOutNetData(String name, String houseId, BaseModelCallBack callBack);

        void initNetData(String name, String houseId, BaseModelCallBack callBack);

        void downOutImgList(BaseModelCallBack callBack);

        void getData(int tag, BaseModelCallBack callBack);
    }

    /*表示层*/
    public interface Presenter {

        void initNetData(int tag);

        void getData(int tag);

        void checkPoint(int position, int tag, PartoIndexBean partoIndex, Activity activity);

        void parseIntentResult(int ACTIVITY_CODE, Activity activity, Intent data, PartoIndexBean partoIndex);
    }

}
