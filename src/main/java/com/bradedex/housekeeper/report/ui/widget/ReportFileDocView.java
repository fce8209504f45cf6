/*
 * Custom grid widget that collects document or archive files for a report, up to maxNum.
 * setActivity must run first; it builds the permission helper and the ChooseDocAdapter, which
 * calls back into onChoose. An add tap needs storage permission, shows a loading dialog and runs
 * ScanZipUtil over a fixed external-storage folder on a worker thread. mHandler receives the found
 * files on the main thread, triggers a media rescan and then opens the file picker. Results return
 * under request code 12369 and are appended to selectList, which getFile exposes.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.adapter.ChooseDocAdapter;
import com.bradedex.housekeeper.report.model.FileBean;
import com.bradedex.housekeeper.report.ui.dialog.ReportChoseGetFileWayDialog;
import com.bradedex.housekeeper.report.utils.FileZipConstant;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.ScanZipUtil;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportFileDocView extends FrameLayout implements ChooseDocAdapter.chooseListener {
    /**
     * Assigned only by setActivity and then used for broadcasts and the picker, so it must be set
     * before any tap.
     */
    private FragmentActivity activity;
    private RxPermissions rxPermissions;
    private ChooseDocAdapter adapter;
    /**
     * Shared with the adapter and returned as-is by getFile. Its size determines how many more
     * files the picker may return.
     */
    private List<EssFile> selectList = new ArrayList<>();
    /**
     * With the default of 6 and 1 file already chosen, the picker is opened for 5.
     */
    private int maxNum = 6;
    private static int viewId;
    private ReportChoseGetFileWayDialog dialog;
    private String takephotoName;
    /**
     * Public and passed directly to setFileTypes. It stays null unless setPicType assigns it.
     */
    public String[] picType;
    @BindView(R.id.customGridView)
    MyGridView gridView;

    public ReportFileDocView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFileDocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileDocView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates adapter and rxPermissions, so this must precede setMaxNum and any user tap.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseDocAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Shared by all three constructors: inflates layout_gridview, binds gridView and adds the
     * layout to this frame.
     */
    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, v);
        // The grid is disabled; taps reach this view through the adapter's chooseListener instead.
        gridView.setEnabled(false);
        addView(v);
    }

    /**
     * Throws a NullPointerException if adapter has not yet been created by setActivity.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.setMaxNum(maxNum);
    }

    public void setPicType(String... type) {
        this.picType = type;
    }

    /**
     * Type 0 shows the loading dialog and starts the scan; type 1 removes the item at position and
     * refreshes the grid. Both run only after storage permission is granted, and other types are
     * ignored.
     */
    @Override
    public void onChoose(int position, int type) {
        if (rxPermissions == null) return;
        rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (type==0){
                            UIUtils.showLoadingProgressDialog(activity, "文件扫描中...");
                            scanFile();
                        }else if(type==1){
                            if (adapter == null) return;
                            selectList.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Only a successful result carrying request code 12369, the code used when launching the
     * picker, is handled. The returned EssFile list is appended, and a new adapter over the same
     * list is installed with its listener set again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 12369) {
            ArrayList<EssFile> list = data.getParcelableArrayListExtra("extra_result_selection");
            selectList.addAll(list);
            adapter = new ChooseDocAdapter(activity, selectList);
            adapter.setMaxNum(maxNum);
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }

    }

    /**
     * CountDownTimer whose onFinish closes the loading dialog and opens the picker for the
     * remaining slots with request code 12369; onTick does nothing.
     */
    public class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    表示以「 毫秒 」为单位倒计时的总数
         *                          例如 millisInFuture = 1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          例如: countDownInterval = 1000 ; 表示每 1000 毫秒调用一次 onTick()
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            UIUtils.cancelProgressDialog();
            FilePicker.from(activity)
                    .chooseForMimeType()
                    .setMaxCount(maxNum - selectList.size())
                    .setFileTypes(picType)
                    .requestCode(12369)
                    .start();
        }
    }

    /**
     * Returns at once if external storage is not mounted. Otherwise the walk runs on a new
     * single-thread executor, and its results arrive later on mHandler.
     */
    private void scanFile() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            UIUtils.cancelProgressDialog();
            return;
        }
        // The scan is rooted at one fixed subfolder of external storage.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DingTalk";
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                new ScanZipUtil.Builder(mHandler)
                        .setFilePath(path)
                        .setCategorySuffix(FileZipConstant.CATEGORY_SUFFIX)
                        .create().scanCountFile();
            }
        });
        executorService.shutdown();
    }

    /**
     * Uses the main looper, so handling runs on the UI thread even though ScanZipUtil posts from
     * the worker. msg.obj is cast to List<FileBean>, and an empty list skips the per-file
     * broadcasts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            List<FileBean> fileBeans= (List<FileBean>) msg.obj;
            if(!ListUtils.isEmpty(fileBeans)){
                for(int i=0;i<fileBeans.size();i++){
                    Intent scanIntent;
                    //逐个文件通知媒体库扫描
                    scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileBeans.get(i).file.getAbsolutePath())));
                    activity.sendBroadcast(scanIntent);
                }
            }
            // After any per-file broadcasts, the entire storage root is rescanned. The picker
            // opens only when that scan reports completion, with the loading dialog closed first
            // and the count capped at maxNum minus selectList.size().
            String[] paths = new String[]{Environment.getExternalStorageDirectory().toString()};
            MediaScannerConnection.scanFile(activity, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String s, Uri uri) {
                    MLog.e(s);
                    UIUtils.cancelProgressDialog();
                    FilePicker.from(activity)
                            .chooseForMimeType()
                            .setMaxCount(maxNum - selectList.size())
                            .setFileTypes(picType)
                            .requestCode(12369)
                            .start();
                }
            });
        }
    };

    /**
     * Returns the live list rather than a copy.
     */
    public List<EssFile> getFile() {
        //进行判空处理
        if (selectList == null) return new ArrayList<>();
        else return selectList;
    }

    /**
     * Looks up the string resource and shows it through ToastUtil.
     */
    private void toast(int resId) {
        ToastUtil.toast(getContext(), getResources().getString(resId));
    }

    private void toast(String msg) {
        ToastUtil.toast(getContext(), msg);
    }
}
