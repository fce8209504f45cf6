/*
 * Defines an expense record screen with a paged list and a total amount. Unlike most contracts
 * here, the parameters are a Map of String to Object, and the Model callbacks are typed
 * generically, so the result types are checked at compile time.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ExpenseRecordBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;

import java.util.Map;

public interface ExpenseRecordContract {
    interface View extends BaseView {
        void getListNext(HttpResultPageBean<ExpenseRecordBean> bean);
        void getListError(String msg);
        /**
         * The total is delivered as a String, so any numeric formatting or arithmetic is up to the
         * View.
         */
        void getExpenseTotal(String total);
        void getExpenseTotalError(String msg);
    }

    interface Model {
        /**
         * The callback is typed to the paged bean, which matches exactly what getListNext
         * receives.
         */
        void getExpenseList(Map<String, Object> map, BaseModelCallBack<HttpResultPageBean<ExpenseRecordBean>> callBack);
        /**
         * The callback is typed to String, matching getExpenseTotal.
         */
        void getExpenseTotalAmount(Map<String, Object> map, BaseModelCallBack<String> callBack);
    }

    interface Presenter {
        void getExpenseList(Map<String, Object> map);
        void getExpenseTotalAmount(Map<String, Object> map);
    }
}
