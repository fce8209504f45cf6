/*
 * Serves an urging detail through four separate requests. It loads a UrgeDetailBean and a list of
 * UrgeReportBean from RequestBody maps, a list of PersonBean for a project id, and a UrgeBean from
 * a string. Each Presenter method has a Model twin that adds a BaseModelCallBack, and the View has
 * a success and a failure method for each.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UrgingDetailContract {
    interface View extends BaseView {
        void onUrgingDetail(UrgeDetailBean urgeBean);

        void onUrgingDetailFail(String msg);

        void getListenReportNext(List<UrgeReportBean> list);

        void getListenReportError(String msg);

        void onPersonNext(List<PersonBean> bean);

        void onPersonError(String msg);


        void getUrgeDetailNext(UrgeBean bean);

        void getUrgeDetailError(String msg);

    }

    interface Presenter {
        void getUrgeDetailBean(Map<String, RequestBody> params);

        void getListenReport(Map<String, RequestBody> params);

        void getPerson(String projectId);

        /**
         * The parameter is named bean but is a String, not a bean object. The Model receives the
         * same string along with its callback.
         */
        void getUrgeDetail(String bean);


    }

    interface Model {
        void getUrgeDetailBean(Map<String, RequestBody> params, BaseModelCallBack modelCallBack);

        void getListenReport(Map<String, RequestBody> params, BaseModelCallBack modelCallBack);

        void getPerson(String projectId, BaseModelCallBack modelCallBack);

        void getUrgeDetail(String bean, BaseModelCallBack modelCallBack);
    }
}
