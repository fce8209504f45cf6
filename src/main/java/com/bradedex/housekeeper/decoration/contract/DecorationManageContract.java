/*
 * Declares the interfaces for a management screen that fetches an indoor patrol list, loads
 * network data for a project and org, downloads image lists and reads locally held entries. Only
 * getIndoorPatrolList and initNetData declare typed callbacks; the other model methods take a raw
 * BaseModelCallBack, so their results arrive untyped.
 */
package com.bradedex.housekeeper.decoration.contract;

import android.app.Activity;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.decoration.bean.DecorationManageBean;
import com.bradedex.housekeeper.decoration.bean.DecorationNetBean;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;

import java.util.List;

public class DecorationManageContract {

    public interface DataView extends BaseView {

        void onGetUrlDataSuccess();

        void onIndoorPatrolList(AllIndoorPatrolListBean allIndoorPatrolListBean);

        void onIndoorPatrolListError();

        void onGetDataSuccess(List<DecorationManageBean> data);
    }

    /*模型*/
    public interface Model {

        void getIndoorPatrolList(String sessionId, String token, BaseModelCallBack<AllIndoorPatrolListBean> callBack);

        void initNetData(String projectId, String leftOrgId, BaseModelCallBack<DecorationNetBean> callBack);

        void getNetData(String projectId, String leftOrgId, BaseModelCallBack callBack);

        /**
         * Takes no arguments and no callback, so a caller gets no signal when it finishes.
         */
        void reMoveDownTask();

        void downOutImgList(BaseModelCallBack callBack);

        void getData(BaseModelCallBack callBack);
    }

    /*表示层*/
    public interface Presenter {

        void getIndoorPatrolList(Activity activity);

        void initNetData();

        void getData();

        void goWebActivity(int type, Activity activity);
    }

}
