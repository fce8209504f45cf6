/*
 * Keeps the given context in mContext for a PayReturnDetailView presenter built on the library's
 * BasePresenter rather than the app's own.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.view.PayReturnDetailView;

import www.jinke.com.library.base.BasePresenter;

/**
 * 退款详情处理类
 */

public class PayReturnDetailPresent extends BasePresenter<PayReturnDetailView> {

    Context mContext;
    public PayReturnDetailPresent(Context context) {
        mContext=context;
    }

    public void getToken(){
    }

}
