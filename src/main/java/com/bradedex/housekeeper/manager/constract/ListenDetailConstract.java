/*
 * Defines the contract for the listen detail screen, which makes five independent requests. These
 * fetch the detail by id, the report list by parameters, the label list with no parameters and the
 * person list by id, and submit an HttpAddListenBean. Every Presenter method forwards the same
 * arguments as its Model counterpart except the BaseModelCallBack, which the implementation must
 * supply. Each request has its own View error hook, so failures stay separate per request.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.DiscontentLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddListenBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ListenDetailConstract {
    interface Model {
        void getListenDetail(String id, BaseModelCallBack baseModelCallBack);
        void getListenReport(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        /**
         * Takes no parameters, unlike the label request in ListenStatisticsConstract, which takes
         * a RequestBody map.
         */
        void getListenLabel(BaseModelCallBack baseModelCallBack);
        /**
         * The id is passed as a plain string, as in getListenDetail.
         */
        void getPerson(String id, BaseModelCallBack baseModelCallBack);
        /**
         * The boolean oldOrNew is passed through from Presenter.submitListenDetail along with the
         * bean. The callback comes before the flag here, while the Presenter method ends with the
         * flag.
         */
        void submitListenDetail(HttpAddListenBean httpAddListenBean, BaseModelCallBack baseModelCallBack, boolean oldOrNew);
    }

    interface View extends BaseView {
        void getListenDetailNext(ListenDetailBean listenDetailBean);
        void getListenDetailError(String err);

        /**
         * Report entries arrive as UrgeReportBean items.
         */
        void getListenReportNext(List<UrgeReportBean> urgeReportBeanList);
        void getListenReportError(String err);

        void getListenLabelNext(List<DiscontentLabelBean> discontentLabelBeanList);
        void getListenLabelError(String err);

        void getPersonError(String err);
        void getPersonNext(List<PersonBean> personBeanList);

        /**
         * The View has two success hooks for the submit: one carrying a ListenDetailBean and one
         * carrying a plain string. Implementations must handle both, because this interface does
         * not fix which one follows a given call.
         */
        void submitListenDetailNext(ListenDetailBean listenDetailBean);
        void submitListenDetailOldNext(String str);
        /**
         * The submit request has one shared error hook, whichever success hook applies.
         */
        void submitListenDetailError(String err);
    }

    interface Presenter {
        void getListenDetail(String id);
        void getListenReport(Map<String, RequestBody> paramKV);
        void getListenLabel();
        void getPerson(String id);
        void submitListenDetail(HttpAddListenBean httpAddListenBean, boolean oldOrNew);
    }
}
