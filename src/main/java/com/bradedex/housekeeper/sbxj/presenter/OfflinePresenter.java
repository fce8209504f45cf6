/*
 * Connects the offline-upload screen to OfflineModel. It asks the model for the locally cached
 * point submissions and asks it to upload a list of them, then passes each model callback on to
 * the view. Every callback posts to a new Handler on the main looper before calling mView, so the
 * view is updated on the UI thread whatever thread the model reports from. pushDevice passes the
 * application context, not the context stored in mContext.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.sbxj.bean.database.submit.SubmitPointCacheBean;
import com.bradedex.housekeeper.sbxj.contract.OfflineContract;
import com.bradedex.housekeeper.sbxj.model.OfflineModel;

import java.util.List;

public class OfflinePresenter extends BasePresenter<OfflineContract.View> implements OfflineContract.Presenter {

    /**
     * Created in the constructor and used for both the query and the upload.
     */
    private OfflineContract.Model mModel;
    private Context mContext;

    public OfflinePresenter(Context context) {
        mModel = new OfflineModel();
        mContext = context;
    }

    @Override
    public void queryPoint(Context context) {
        // The model receives the caller's context, and the result comes back through
        // onQueryPointResult.
        mModel.queryPoint(context, this);
    }

    @Override
    public void onQueryPointResult(List<SubmitPointCacheBean> list) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            mView.onQueryPointResult(list);
        });
    }

    @Override
    public void pushDevice(List<SubmitPointCacheBean> list) {
        MyApplication application = MyApplication.getInstance();
        // The result comes back through progress, complete and error callbacks rather than a
        // single result.
        mModel.pushDevice(application.getApplicationContext(), list, this);
    }

    @Override
    public void onPushDeviceProgressChange(String taskId, String pointId, int successCount, int errorCount) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            mView.onPushDeviceProgressChange(taskId, pointId, successCount, errorCount);
        });
    }

    @Override
    public void onPushDeviceComplete() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            mView.onPushDeviceComplete();
        });
    }

    @Override
    public void onPushDeviceError(String errorMessage) {
        // The message is passed on as given; this presenter adds no code or loading handling of
        // its own.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            mView.onPushDeviceError(errorMessage);
        });
    }
}
