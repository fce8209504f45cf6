/*
 * Defines the contract for listen statistics with two requests, both using RequestBody parameter
 * maps. One fetches labels as a List of ListenLabelBean, and the other fetches one
 * ListenStatisticsBean. Separate hooks let the View handle each result or failure on its own.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ListenLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenStatisticsBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ListenStatisticsConstract {
    interface Model {
        /**
         * Unlike the parameterless label call in ListenDetailConstract, this one takes a parameter
         * map and returns ListenLabelBean rather than DiscontentLabelBean.
         */
        void getListenLabel(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        void getListenStatistics(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        void getListenLabelNext(List<ListenLabelBean> listenLabelBeanList);
        void getListenLabelError(String err);

        /**
         * The statistics come back as one bean, not a list or a page.
         */
        void getListenStatisticsNext(ListenStatisticsBean listenStatisticsBean);
        void getListenStatisticsError(String err);
    }

    interface Presenter {
        void getListenLabel(Map<String, RequestBody> paramKV);
        void getListenStatistics(Map<String, RequestBody> paramKV);
    }
}
