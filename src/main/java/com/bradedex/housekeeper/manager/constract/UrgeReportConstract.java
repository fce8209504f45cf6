/*
 * Reports an urge through five calls: submitting a HttpReportBean, loading people by id, loading a
 * FlowInfoBean from a map, uploading a file by path, and submitting a report map. Unlike most
 * contracts in this package, its maps hold plain String values rather than RequestBody. Each
 * Presenter call has a Model twin with a BaseModelCallBack, and the View has a Next/Error pair for
 * each.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.cjcy.base.IView;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.HttpReportBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.report.model.FlowInfoBean;

import java.util.List;
import java.util.Map;

public interface UrgeReportConstract {
    /**
     * Extends both the local BaseView and the IView from com.bradedex.cjcy.base, so any
     * implementation must satisfy both.
     */
    interface View extends BaseView, IView {
        void submitNext();

        void submitError(String msg);


        void getPersonNext(List<PersonBean> bean);

        void getPersonError(String msg);


        void getContentListNext(FlowInfoBean bean);

        void getContentListError(String msg);

        void uploadFileNext(PhotoBean bean);

        void uploadFileError(String msg);

        void submitReportNext(String msg);

        void submitReportError(String msg);
    }

    interface Presenter {

        void submit(HttpReportBean bean);

        void getPerson(String id);

        void getContentList(Map<String, String> map);

        void uploadFile(String path);

        void submitReport(Map<String, String> map);
    }

    interface Model {
        void submit(HttpReportBean bean, BaseModelCallBack callBack);

        void getPerson(String id, BaseModelCallBack callBack);

        void getContentList(Map<String, String> map, BaseModelCallBack modelCallBack);

        void uploadFile(String path, BaseModelCallBack modelCallBack);

        void submitReport(Map<String, String> map, BaseModelCallBack callBack);

        /**
         * Takes only a callback and has no Presenter or View counterpart in this contract.
         */
        void getReportTypeList(BaseModelCallBack modelCallBack);
    }
}
