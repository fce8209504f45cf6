/*
 * Asks FilterNumModel for a count matching the filter type and value strings and reports it to a
 * view held directly. It does not extend BasePresenter, so attaching and detaching the view happen
 * through the constructor and onDetach.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.patrol.constract.FilterNumContract;
import com.bradedex.housekeeper.patrol.model.FilterNumModel;

public class FilterNumPresenter implements FilterNumContract.Presenter {

    private FilterNumContract.View mView;
    private FilterNumModel model;

    public FilterNumPresenter(Context mContext,FilterNumContract.View mView) {
        this.mView = mView;
        model = new FilterNumModel(mContext);
    }

    /**
     * The Integer from the model goes to the view as is, boxed, so a null count would reach
     * getFilterNum unchanged.
     */
    @Override
    public void getFilterNum(String targetInfoTypes,String targetInfoValues) {
        model.getFilterNum(targetInfoTypes,targetInfoValues, new BaseModelCallBack<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (mView != null) {
                    mView.getFilterNum(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getFilterNumError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Clears the view so that a model callback arriving later is skipped by the null checks above.
     */
    public void onDetach(){
        mView = null;
    }
}
