/*
 * Declares three payment queries: payment records, payment counts by source and payment counts by
 * user. Parameters are plain string maps, every Model callback is typed to the list it returns,
 * and the View has a matching list method and error method for each query.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PayRecordBean;
import com.bradedex.housekeeper.manager.bean.PaySourceNumBean;
import com.bradedex.housekeeper.manager.bean.PayUserNumBean;

import java.util.List;
import java.util.Map;

public interface PayRecordContract {

    interface View extends BaseView{

        void getPayListNext(List<PayRecordBean> data);

        void getPayListError(String errorMsg);

        void getPaySourceList(List<PaySourceNumBean> data);

        void getPaySourceError(String errorMsg);

        void getPayUserNumList(List<PayUserNumBean> data);

        void getPayUserNumError(String errorMsg);
    }

    interface Model{
        void getPayList(Map<String, String> params, BaseModelCallBack<List<PayRecordBean>> mModelCallBack);

        void getPaySourceList(Map<String, String> params, BaseModelCallBack<List<PaySourceNumBean>> mModelCallBack);

        /**
         * The Model names this method getPayUserList, while the Presenter and View use
         * getPayUserNumList, so each implementation must use the exact name its interface
         * declares.
         */
        void getPayUserList(Map<String, String> params, BaseModelCallBack<List<PayUserNumBean>> mModelCallBack);
    }

    interface Presenter{
        void getPayList(Map<String ,String>params);

        void getPaySourceList(Map<String ,String>params);

        void getPayUserNumList(Map<String ,String>params);

    }
}
