/*
 * Lets the user pick files found on external storage and returns the picked ones to the caller.
 * initView sets up the list and starts a scan on a background thread. The scanner reports back
 * through a main-looper Handler, whose message fills the adapter. Each tap toggles a FileBean's
 * isChecked flag and refreshes the count on the confirm button. The confirm button packs the
 * checked items into the result Intent and finishes.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportZipAdapter;
import com.bradedex.housekeeper.report.contract.ReportZipContract;
import com.bradedex.housekeeper.report.model.FileBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportZipPresenter;
import com.bradedex.housekeeper.report.utils.FileConstant;
import com.bradedex.housekeeper.report.utils.ScanFileCountUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportZipChoseActivity extends BaseListActivity<ReportZipAdapter, ReportZipContract.DataView, ReportZipPresenter> implements ReportZipContract.DataView, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    /**
     * Extra key under which back() puts the list of checked FileBean items in the result Intent.
     */
    public static final String REPORT_ZIP_RESULT_DATA = "REPORT_ZIP_RESULT_DATA";
    public List<TypeListBean.RowsBean> listBeans = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sure_update)
    TextView sureUpdate;
    private String orderId;
    private String labelIds;

    /**
     * Opens the picker for a result, so the caller receives the picked files in onActivityResult
     * under the given request code.
     */
    public static void startActivity(Activity context, int code) {
        Intent intent = new Intent(context, ReportZipChoseActivity.class);
        context.startActivityForResult(intent, code);
    }

    private List<FileBean> files = new ArrayList<>();

    private ExecutorService scanExecutor;

    private boolean destroyed;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_zip;
    }

    @Override
    protected void initView() {
        // The caller may pass orderId, labelIds and title extras; a missing extra yields null.
        orderId = getIntent().getStringExtra("orderId");
        labelIds = getIntent().getStringExtra("labelIds");
        showBackwardView("", true);
        setTitle(getIntent().getStringExtra("title"));
        initLoadLayout(loadLayout);
        loadLayout.setStatus(4);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initListView(rvList, new ReportZipAdapter());
        adapter.setOnItemClickListener(this);
        // Called after the adapter is attached, so the button shows a count of zero before any
        // data arrives.
        refreshBtn();
        loadLayout.setStatus(4);
        getData();
    }

    @Override
    public ReportZipPresenter initPresenter() {
        return new ReportZipPresenter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FileBean item = ((FileBean) adapter.getData().get(position));
        item.isChecked = !item.isChecked;
        adapter.notifyItemChanged(position);
        refreshBtn();
    }

    /**
     * Counts checked items across the adapter's whole data, not just the visible rows; with three
     * checked, the button reads 确定（已选3项）.
     */
    private void refreshBtn() {
        int count =0;
        for (FileBean itemData : ((ReportZipAdapter) adapter).getData()) {
            if(itemData.isChecked) {
                count += 1;
            }
        }
        sureUpdate.setText("确定（已选" + count + "项）");
    }

    @Override
    public void getData() {
        scanFile();
    }


    /**
     * Returns without scanning when external storage is not mounted, so the loading layout keeps
     * the status set in initView.
     */
    private void scanFile() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The scan runs off the main thread on a single-thread executor, and its results come back
        // only through mHandler.
        ExecutorService cachedThreadPool =  Executors.newSingleThreadExecutor();
        scanExecutor = cachedThreadPool;
        cachedThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                new ScanFileCountUtil.Builder(mHandler)
                        .setFilePath(path)
                        .setCategorySuffix(FileConstant.CATEGORY_SUFFIX)
                        .create()
                        .scanCountFile();
            }

        });
        cachedThreadPool.shutdown();
    }

    /**
     * Bound to the main looper, so setData and the loading layout are touched on the UI thread
     * whichever thread posts the message. msg.obj is expected to be a List of FileBean.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            files.clear();
            files = (List<FileBean>) msg.obj;
            setData(files);
            loadLayout.setStatus(0);

        }
    };


    public void back() {

        Intent intent = new Intent();
        List<FileBean> fileBeans = new ArrayList<>();
        // Null entries are skipped, and the result keeps the adapter's order.
        for (FileBean itemA : ((ReportZipAdapter) adapter).getData()) {
            if (itemA!=null) {
                boolean isSelect = itemA.isChecked;
                if (isSelect) {
                    fileBeans.add(itemA);
                }
            }
        }
        // The cast relies on the list being an ArrayList, which is Serializable.
        intent.putExtra(REPORT_ZIP_RESULT_DATA, (Serializable) fileBeans);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.sure_update)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sure_update) {
            back();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (scanExecutor != null) {
            scanExecutor.shutdownNow();
        }
        mHandler.removeCallbacksAndMessages(null);
    }
}
