/*
 * Lets the user pick compressed files into a grid and keeps the chosen EssFile items in selectList
 * for getFile. Once storage permission is granted, an add tap shows a progress dialog and scans a
 * fixed folder under external storage on a background thread. The scan result arrives on mHandler,
 * which asks the media scanner to index each found file and then the storage root. When the root
 * scan completes, the dialog closes and FilePicker opens with request code 10025, and
 * onActivityResult appends whatever it returns. setActivity must run before setMaxNum or any tap.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.Manifest;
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
import android.support.annotation.StringRes;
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
import com.bradedex.housekeeper.report.adapter.ChooseZipAdapter;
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

/**
 * 选择压缩文件的控件
 * 先扫描本地文件，再打开文件选择器
 */
public class ReportFileZipView extends FrameLayout implements ChooseZipAdapter.chooseListener {

    private static int viewId;

    private FragmentActivity activity;

    private ChooseZipAdapter adapter;
    private ReportChoseGetFileWayDialog dialog;
    private RxPermissions rxPermissions;
    private String takephotoName;
    /**
     * Chosen files: picker results are appended, deletes shrink it, and getFile returns it.
     */
    private List<EssFile> selectList = new ArrayList<EssFile>();

    @BindView(R.id.customGridView)
    MyGridView gridView;
    /**
     * File types passed to FilePicker; null until setPicType is called.
     */
    public String[] picType ;
    /**
     * Total number of files allowed; the picker is asked only for the number still free.
     */
    private int maxNum = 6;

    /**
     * Runs on the main thread and expects msg.obj to hold the list of FileBean found by the scan,
     * which may be empty.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            List<FileBean> list = (List<FileBean>) msg.obj;
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    // Sends a media-scanner broadcast for the absolute path of each found file.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(list.get(i).file.getAbsolutePath()))));
                }
            }
            //扫描外部存储根目录，完成后打开文件选择器
            String[] paths = new String[]{Environment.getExternalStorageDirectory().toString()};
            // The callback runs once per path given, here once, so each scan opens the picker
            // once.
            MediaScannerConnection.scanFile(activity, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(final String path, final Uri uri) {
                    MLog.e(path);
                    UIUtils.cancelProgressDialog();
                    // Asks only for the remaining capacity: with maxNum 6 and 2 files chosen, the
                    // picker allows 4. The request code must match the one checked in
                    // onActivityResult.
                    FilePicker.from(activity).chooseForMimeType().setMaxCount(maxNum - selectList.size())
                            .setFileTypes(picType)
                            .requestCode(10025)
                            .start();
                }
            });
        }
    };

    public ReportFileZipView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFileZipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileZipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseZipAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, view);
        gridView.setEnabled(false);
        addView(view);
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.setMaxNum(maxNum);
    }

    public void setPicType(String... picType) {
        this.picType = picType;
    }

    @Override
    public void onChoose(final int position, int chooseType) {
        // Taps before setActivity are ignored.
        if (rxPermissions == null) {
            return;
        }
        // Only storage permission is requested; if it is refused, the tap has no effect.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        switch (chooseType) {
                            // Type 0 starts the scan-then-pick flow and type 1 deletes the item at
                            // position; any other type does nothing.
                            case 0:
                                // This dialog is closed when the scan completes or when MyCount
                                // finishes.
                                UIUtils.showLoadingProgressDialog(activity, "文件扫描中...");
                                scanFile();
                                break;
                            case 1:
                                if (adapter == null)
                                    return;
                                selectList.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Appends every file FilePicker returns under extra_result_selection, then rebuilds the
        // adapter with this view as its listener.
        if (resultCode == Activity.RESULT_OK && requestCode == 10025) {
            ArrayList<EssFile> files = data.getParcelableArrayListExtra("extra_result_selection");
            selectList.addAll(files);
            adapter = new ChooseZipAdapter(activity, selectList);
            adapter.setMaxNum(maxNum);
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }
    }

    private void scanFile() {
        // Without mounted external storage nothing is scanned and the picker is not opened.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            UIUtils.cancelProgressDialog();
            return;
        }
        //钉钉的文件目录
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "DingTalk";
        // Each add tap creates a new single-thread executor so the scan runs off the main thread.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                //在后台线程按后缀扫描该目录
                new ScanZipUtil.Builder(mHandler).setFilePath(path)
                        .setCategorySuffix(FileZipConstant.CATEGORY_SUFFIX).create().scanCountFile();
            }
        });
        singleThreadExecutor.shutdown();

    }

    /**
     * 获取压缩文件
     *
     * @return
     */
    public List<EssFile> getFile() {
        // Never returns null and returns the live list.
        if (selectList == null)
            return new ArrayList<>();
        else
            return selectList;
    }

    private void toast(@StringRes int res) {
        ToastUtil.toast(getContext(), getResources().getString(res));
    }

    private void toast(String res) {
        ToastUtil.toast(getContext(), res);
    }


    /**
     * 倒计时结束后打开文件选择器
     */
    public class MyCount extends CountDownTimer {
        /**
         * Counts down millisInFuture in steps of countDownInterval; onFinish then closes the
         * progress dialog and opens FilePicker the same way a finished scan does.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            UIUtils.cancelProgressDialog();
            FilePicker.from(activity).chooseForMimeType().setMaxCount(maxNum - selectList.size())
                    .setFileTypes(picType)
                    .requestCode(10025)
                    .start();
        }

        /**
         * No work is done on each tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
