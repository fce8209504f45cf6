/*
 * Covers two requests for birthday messages: a message list fetched by a type string, and message
 * templates fetched with RequestBody parameters. Each Presenter call matches a Model call without
 * the callback. The View gets an error string or a typed list for each request.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.BirthDayMessageDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface BirthdayMessageListConstract {
    interface Model {
        /**
         * Takes only a type string rather than a parameter map, unlike getBirthdayMessageModel
         * below.
         */
        void getBirthdayMessageListList(String type, BaseModelCallBack baseModelCallBack);

        void getBirthdayMessageModel(Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        void getBirthdayMessageListError(String err);

        /**
         * Delivers the list as BirthDayMessageDetailBean items.
         */
        void getBirthdayMessageListNext(List<BirthDayMessageDetailBean> ownerListBeanList);

        void getBirthdayMessageModelError(String err);

        /**
         * The success hook for the model request is named ...ModelListNext and delivers
         * ManagerMessageModelBean items, so implementations must match that name exactly.
         */
        void getBirthdayMessageModelListNext(List<ManagerMessageModelBean> modelListBeans);

    }

    interface Presenter {
        void getBirthdayMessageListList(String type);

        void getBirthdayMessageModel(Map<String, RequestBody> paramKV);

    }
}
