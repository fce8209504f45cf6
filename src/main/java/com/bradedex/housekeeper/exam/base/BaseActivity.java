/*
 * Base of the exam screens: the app's title-bar frame (TitleActivity) with the screen's layout
 * from getContentViewId below it, an optional presenter from initPresenter, initView once the
 * layout is in place, and one progress dialog (showProgressDialog / removeProgressDialog, also
 * dimissDialog for the OkGo callbacks), and whether the app is in front (isAppOnForeground).
 */
package com.bradedex.housekeeper.exam.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.TitleActivity;

import java.util.List;

import www.bradedex.com.library.widget.ProgressDialog;

public abstract class BaseActivity extends TitleActivity {

    protected BasePresenter presenter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        removeProgressDialog();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    public abstract BasePresenter initPresenter();

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String notice) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (!TextUtils.isEmpty(notice)) {
            progressDialog.setNotice(notice);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dimissDialog() {
        removeProgressDialog();
    }

    /**
     * The progress dialog without a notice (the OkGo/face calls pair it with dimissDialog).
     */
    public void showDialog() {
        showProgressDialog();
    }

    /**
     * True while one of this app's screens is in front of the user (the exams pause their clock
     * and count switches to other apps when this turns false).
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
}
