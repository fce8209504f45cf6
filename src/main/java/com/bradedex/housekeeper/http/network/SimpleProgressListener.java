/*
 * Shows a progress dialog while a request runs and dismisses it on both error and completion;
 * touching outside the dialog does not close it. An error is shown as a short toast only when
 * isShowErrorMsg is set and the message is non-empty. Success goes to the abstract __onComplete
 * once the dialog is gone. The one-argument constructor turns error toasts on.
 */
package com.bradedex.housekeeper.http.network;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;
import com.zhusx.core.network.OnHttpLoadingListener;

import www.bradedex.com.library.widget.ProgressDialog;

public abstract class SimpleProgressListener<T> implements OnHttpLoadingListener<LoadData.Api, IHttpResult<T>> {
    private boolean isShowErrorMsg = true;
    private ProgressDialog dialog;

    public SimpleProgressListener(Context context, boolean isShowErrorMsg) {
        this.isShowErrorMsg = isShowErrorMsg;
        if (dialog == null) {
            dialog = new ProgressDialog(context);
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    public SimpleProgressListener(Context context) {
        this(context, true);
    }

    @Override
    public void onLoadStart(LoadData.Api mApi, HttpRequest request) {
        dialog.show();
    }

    @Override
    public void onLoadError(LoadData.Api mApi, HttpRequest request, IHttpResult<T> result, boolean isNetworkError, String errorMessage) {
        dialog.dismiss();
        if (isShowErrorMsg && !TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public void onLoadComplete(LoadData.Api mApi, HttpRequest request, IHttpResult<T> result) {
        dialog.dismiss();
        // Runs after dismiss, so a subclass can open new UI without the dialog still on screen.
        __onComplete(request, result);
    }

    /**
     * 成功返回
     */
    public abstract void __onComplete(HttpRequest request, IHttpResult<T> result);
}
