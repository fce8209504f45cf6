/*
 * Feeds the expense record screen with two independent queries that share the same parameter map
 * shape: one for a paged list of records and one for the total amount. Each query goes to
 * ExpenseRecordModel, and its callback sends either the result or the error message to the
 * matching ExpenseRecordContract.View method. Unlike some sibling presenters, this one reads the
 * view through getView() instead of mView.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ExpenseRecordBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.ExpenseRecordContract;
import com.bradedex.housekeeper.manager.model.ExpenseRecordModel;

import java.util.Map;

public class ExpenseRecordPresenter extends BasePresenter<ExpenseRecordContract.View> implements ExpenseRecordContract.Presenter {
    /**
     * Created from the constructor's Context and shared by both queries.
     */
    private ExpenseRecordModel model;

    public ExpenseRecordPresenter(Context context) {
        this.model = new ExpenseRecordModel(context);
    }

    @Override
    public void getExpenseList(Map<String,Object> map) {
        // The paged result object goes to getListNext whole. Any paging decision therefore happens
        // in the view.
        model.getExpenseList(map, new BaseModelCallBack<HttpResultPageBean<ExpenseRecordBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<ExpenseRecordBean> result) {
                // If getView() returns null when the callback runs, the list result is dropped.
                if (getView() != null) {
                    getView().getListNext(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() != null) {
                    getView().getListError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getExpenseTotalAmount(Map<String,Object> map) {
        // On success the model gives the total as a String, and it is forwarded without being
        // parsed or formatted.
        model.getExpenseTotalAmount(map, new BaseModelCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().getExpenseTotal(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() != null) {
                    getView().getExpenseTotalError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
