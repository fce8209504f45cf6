/*
 * Declares three birthday requests, all driven by RequestBody parameter maps: an ascending-style
 * list, a "Desc" list, and message models. Both list requests return a paged HttpResultPageBean of
 * BirthdayRemindBean, while the model request returns a plain List. Each request has its own
 * Next/Error pair on the View, so the two list results can be told apart.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.BirthdayRemindBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface BirthdayRemindConstract {
    interface Model {
        void getBirthdayList(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        /**
         * Uses the same parameter and result types as getBirthdayList but reports through its own
         * View hooks.
         */
        void getBirthdayDescList(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        void getBirthdayMessageModel(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        void getBirthdayListError(String err);
        /**
         * Paging metadata comes with the items in HttpResultPageBean, so the View can handle
         * multiple pages.
         */
        void getBirthdayListNext(HttpResultPageBean<BirthdayRemindBean> ownerListBeanList);

        void getBirthdayListDescError(String err);
        /**
         * Kept separate from getBirthdayListNext so that results from the two list requests never
         * share a handler.
         */
        void getBirthdayListDescNext(HttpResultPageBean<BirthdayRemindBean> ownerListBeanList);
        void getBirthdayMessageModelError(String err);
        /**
         * Has the same shape as the model hooks in BirthdayMessageListConstract, so a View
         * implementing both declares methods with identical signatures.
         */
        void getBirthdayMessageModelListNext(List<ManagerMessageModelBean> modelListBeans);
    }

    interface Presenter {
        void getBirthdayList(Map<String, RequestBody> paramKV);
        void getBirthdayDescList(Map<String, RequestBody> paramKV);
        void getBirthdayMessageModel(Map<String, RequestBody> paramKV);
    }
}
