/*
 * Custom grid widget that collects up to a set number of audio files for a report. The host calls
 * setActivity first, which creates the permission helper, the adapter and the dialog; after that
 * the adapter reports taps back through onChoose. An add tap asks for storage permission, shows a
 * loading dialog and scans a fixed external-storage folder on a worker thread. The scanner posts
 * its file list to mHandler on the main thread, which asks the media store to rescan and then
 * opens the file picker. Picked files return through onActivityResult with request code 12345 and
 * are appended to selectList, which getFile hands back.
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
import com.bradedex.housekeeper.report.adapter.ChooseAudioAdapter;
import com.bradedex.housekeeper.report.model.FileBean;
import com.bradedex.housekeeper.report.ui.dialog.ReportChoseGetFileWayDialog;
import com.bradedex.housekeeper.report.utils.FileConstant;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.ScanAudioUtil;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportFileAudioView extends FrameLayout implements ChooseAudioAdapter.chooseListener {

    /**
     * Null until setActivity runs. The handler, the picker launch and the broadcasts all use it,
     * so setActivity must come before the first tap.
     */
    private FragmentActivity activity;
    private RxPermissions rxPermissions;
    private ChooseAudioAdapter adapter;
    /**
     * One list shared with the adapter: grid rows, removals and the picker's remaining-slot count
     * all read it, and getFile returns this same instance.
     */
    private List<EssFile> selectList = new ArrayList<>();
    /**
     * Upper bound on selected files. The picker is opened with maxNum minus the current size, so
     * with 6 allowed and 4 chosen it accepts 2 more.
     */
    private int maxNum = 6;
    private static int viewId;
    private ReportChoseGetFileWayDialog dialog;
    private String takephotoName;
    /**
     * Handed unchanged to the picker's setFileTypes; stays null unless setPicType is called.
     */
    private String[] picType;
    @BindView(R.id.customGridView)
    MyGridView gridView;
    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

    public ReportFileAudioView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFileAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before setMaxNum and before any interaction, because adapter and rxPermissions are
     * created here; onChoose does nothing while rxPermissions is null.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseAudioAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Called by every constructor: inflates the shared grid layout, binds gridView through
     * ButterKnife, then adds the layout as a child of this frame.
     */
    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, v);
        // The grid itself is disabled, so interaction arrives through the adapter's chooseListener
        // callback rather than grid item clicks.
        gridView.setEnabled(false);
        addView(v);
    }

    /**
     * Uses adapter, so calling this before setActivity throws a NullPointerException.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.setMaxNum(maxNum);
    }

    public void setPicType(String... type) {
        this.picType = type;
    }

    /**
     * Both actions wait for WRITE_EXTERNAL_STORAGE. If it is denied nothing happens, and any type
     * other than 0 (scan, then pick) or 1 (remove the entry at position) is ignored.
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
     * Accepts only a successful result carrying the picker's request code 12345. The picked
     * EssFile list is appended to selectList, and a new adapter over the same list replaces the
     * old one, so the listener has to be set again on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 12345) {
            List<EssFile> list = data.getParcelableArrayListExtra("extra_result_selection");
            selectList.addAll(list);
            adapter = new ChooseAudioAdapter(activity, selectList);
            adapter.setMaxNum(maxNum);
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }

    }

    /**
     * When external storage is not mounted, this closes the loading dialog and returns without
     * scanning. Otherwise it walks the folder on a new single-thread executor to keep file I/O off
     * the main thread, and the results arrive later through mHandler.
     */
    private void scanFile() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            UIUtils.cancelProgressDialog();
            return;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DingTalk";
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                new ScanAudioUtil.Builder(mHandler)
                        .setFilePath(path)
                        .setCategorySuffix(FileConstant.CATEGORY_SUFFIX)
                        .create().scanCountFile();
            }
        });
        executorService.shutdown();
    }

    /**
     * Countdown whose onFinish closes the loading dialog and opens the picker with the same
     * settings as the media-scan callback; onTick does nothing.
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
                    .requestCode(12345)
                    .start();
        }
    }

    /**
     * Bound to the main looper, so the broadcasts and the picker launch run on the UI thread even
     * though ScanAudioUtil posts from the worker thread. msg.obj is cast to List<FileBean>.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            List<FileBean> fileBeans= (List<FileBean>) msg.obj;
            if(!ListUtils.isEmpty(fileBeans)){//这里需要传给MediaScanner一条消息说媒体库需要更新文件
                for(int i=0;i<fileBeans.size();i++){
                    Intent scanIntent;
                    //逐个文件通知媒体库扫描
                    scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileBeans.get(i).file.getAbsolutePath())));
                    activity.sendBroadcast(scanIntent);
                }
            }
                // After the per-file broadcasts, the whole external storage root is rescanned, and
                // the picker opens only in the completion callback. Inside it the loading dialog
                // is closed first, then the picker is limited to the free slots, e.g. 6 − 2 = 4.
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
                                .requestCode(12345)
                                .start();
                    }
                });
        }
    };

    /**
     * Returns the live list itself, so later edits by the caller also change the grid's data.
     */
    public List<EssFile> getFile() {
        //进行判空处理
        if (selectList == null) return new ArrayList<>();
        else return selectList;
    }

    /**
     * Looks up the string resource and shows it through ToastUtil with this view's context.
     */
    private void toast(int resId) {
        ToastUtil.toast(getContext(), getResources().getString(resId));
    }

    private void toast(String msg) {
        ToastUtil.toast(getContext(), msg);
    }

}
