/*
 * Shows the reports saved offline as a selectable list and uploads the chosen ones. getData reads
 * a JSON string through ColumnValue, parses it with Gson and shows it reversed. Tapping a row
 * toggles its isChoose flag, and refreshBtn shows the submit button only while at least one row is
 * chosen. On submit, getChooseItems copies the chosen rows into list and getDamageFile checks
 * their media files; then either a delete prompt or presenter.submit1 follows. The presenter
 * reports progress through updateBtn and failures through uploadError, which update the button
 * label, and updateBtn also rewrites the stored JSON when the upload ends.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.adapter.ReportOfflineAdapter;
import com.bradedex.housekeeper.report.contract.ReportOfflineListContract;
import com.bradedex.housekeeper.report.model.OfflineBean;
import com.bradedex.housekeeper.report.presenter.ReportOfflinePersenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.ColumnValue;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportOfflineListActivity extends BaseListActivity<ReportOfflineAdapter, ReportOfflineListContract.DataView, ReportOfflinePersenter>
        implements ReportOfflineListContract.DataView, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Rows picked for the current submit. getChooseItems rebuilds it, the delete prompt walks it,
     * and uploadError uses its size as the total.
     */
    private List<OfflineBean.OfflineRowBean> list = new ArrayList<>();
    /**
     * Lets uploadError show its toast and dialog only for the first failure of a submit;
     * onViewClicked sets it back to true before each upload.
     */
    private boolean showNum = true;
    /**
     * Number of rows sent in the current submit; updateBtn treats the upload as finished once
     * successes plus failures reach this number.
     */
    private int submitNum;
    ColumnValue value;

    @Override
    public ReportOfflinePersenter initPresenter() {
        return new ReportOfflinePersenter(ReportOfflineListActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_offline_save;
    }

    @Override
    protected void initView() {
        value = new ColumnValue(this);
        setTitle("离线上传");
        showBackwardView("", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout(refreshLayout);
        initLoadLayout(loadLayout);
        loadLayout.setEmptyText("暂无离线上传数据");
        loadLayout.setEmptyPageButton(View.GONE);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        initListView(recyclerView, new ReportOfflineAdapter());
        adapter.setOnItemClickListener(this);
        getData();
    }

    @Override
    public void getData() {
        // Gson returns null for a null string, which falls into the empty branch. The stored list
        // is in the reverse of screen order: it is reversed here for display and reversed back
        // before each save, so the stored order is kept.
        OfflineBean offline = new Gson().fromJson(value.getOffline(), OfflineBean.class);
        MLog.e(value.getOffline());
        if (offline != null && !ListUtils.isEmpty(offline.list)) {
            Collections.reverse(offline.list);
            setData(offline.list);
        } else {
            setData(null);
            // The adapter also gets a fresh empty list, so rows shown earlier do not stay on
            // screen.
            adapter.setNewData(new ArrayList<>());
        }
        refreshBtn();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OfflineBean.OfflineRowBean item = (OfflineBean.OfflineRowBean) adapter.getItem(position);
        // The flag lives on the shared row object, so getChooseItems and later saves see the same
        // value the screen shows.
        item.isChoose = !item.isChoose;
        adapter.notifyDataSetChanged();
        refreshBtn();
    }

    /**
     * Hides the submit button, then shows it again as soon as one chosen row is found; with no
     * rows, or none chosen, it stays hidden.
     */
    public void refreshBtn() {
        submit.setVisibility(View.GONE);
        List<OfflineBean.OfflineRowBean> adapterData = adapter.getData();
        for (OfflineBean.OfflineRowBean listBean : adapterData) {
            if (listBean.isChoose) {
                submit.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // list must be rebuilt first, because getDamageFile, the delete prompt and the upload all
        // read it.
        getChooseItems();
        if (getDamageFile()) {
            // If any chosen row has a missing media file, nothing is uploaded; the user is asked
            // instead whether to delete the damaged reports.
            DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity, "您是否要删除数据损坏的报事？", "是的，我要删除", (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    // Only the negative button deletes. Rows flagged canDelete are removed from
                    // the adapter, and healthy chosen rows stay.
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        for (OfflineBean.OfflineRowBean itemBean : list) {
                            if (itemBean.canDelete) {
                                adapter.getData().remove(itemBean);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Rebuilds the stored JSON from the rows left in the adapter. They are put
                        // back in stored order, and their isChoose and canDelete flags are cleared
                        // on the row objects before saving.
                        OfflineBean offline = new OfflineBean();
                        offline.list = new ArrayList<>();
                        offline.list.addAll(adapter.getData());
                        Collections.reverse(offline.list);
                        for (OfflineBean.OfflineRowBean itemBean : offline.list) {
                            itemBean.isChoose = false;
                            itemBean.canDelete = false;
                        }
                        value.setOffline(new Gson().toJson(offline));
                        adapter.notifyDataSetChanged();
                        refreshBtn();

                        break;
                }
            });

        } else {
            // Starts a new upload: showNum re-arms the failure dialog and submitNum fixes the
            // total. The button is disabled with a zero-progress label, for example 0/3 for three
            // rows, until updateBtn reports.
            showNum = true;
            submitNum = list.size();
            presenter.submit1(list);
            submit.setText("离线上传中 （" + "0/" + list.size() + "）");
            submit.setEnabled(false);
        }
    }

    public void getChooseItems() {
        list.clear();
        List<OfflineBean.OfflineRowBean> adapterData = adapter.getData();
        for (OfflineBean.OfflineRowBean listBean : adapterData) {
            if (listBean.isChoose) {
                list.add(listBean);
            }
        }
    }

    /**
     * Marks every chosen row with canDelete when any of its images is missing on disk. It checks
     * getRealPath first and falls back to getPath when that is empty, and returns true if at least
     * one row was marked. In this class the flags are cleared only when the list is saved.
     */
    public boolean getDamageFile() {
        for (OfflineBean.OfflineRowBean item : list) {
            for (LocalMedia media : item.images) {
                String fileName;
                if (!TextUtils.isEmpty(media.getRealPath())) {
                    fileName = media.getRealPath();
                } else {
                    fileName = media.getPath();
                }
                File file = new File(fileName);
                if (!file.exists()) {
                    item.canDelete = true;
                }
            }
        }
        boolean canDelete = false;
        for (OfflineBean.OfflineRowBean item : list) {
            if (item.canDelete) {
                canDelete = true;
                break;
            }
        }
        return canDelete;
    }

    @Override
    public void updateBtn(int successNum, int errNum, OfflineBean.OfflineRowBean submitBean) {
        if (submitBean != null) {
            MLog.e(new Gson().toJson(submitBean));
            submit.setEnabled(false);
            adapter.getData().remove(submitBean);
            adapter.notifyDataSetChanged();
        }
        MLog.e("successNum------>" + successNum + "------errNum----" + errNum);
        // Example: with submitNum 3, successNum 1 and errNum 1, the sum 2 is below 3, so the label
        // reads (1/3). The next report brings the sum to 3 and runs the finishing branch.
        if ((successNum + errNum) < submitNum) {
            submit.setText("离线上传中(" + successNum + "/" + submitNum + ")");
        } else {
            // Finishing: the compressed-video folder on external storage is deleted, the button is
            // re-enabled, the progress dialog is closed and the result dialog shown, then the
            // remaining rows are written back to storage.
            FileUtils.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video");
            submit.setText("离线上传");
            submit.setEnabled(true);
            UIUtils.cancelProgressDialog();
            DialogUtils.getInstance().showUploadSuccessDialog(ReportOfflineListActivity.this, successNum, errNum);
            refreshBtn();
            // When no rows remain, a list with no entries is stored rather than nothing, so a
            // later getData parses it and takes its empty branch.
            if (ListUtils.isEmpty(adapter.getData())) {
                setData(null);
                OfflineBean offline1 = new OfflineBean();
                offline1.list = new ArrayList<>();
                value.setOffline(new Gson().toJson(offline1));

            } else {
                // Same save as in the delete prompt: the remaining rows are put in stored order
                // with both flags cleared.
                OfflineBean offline = new OfflineBean();
                offline.list = new ArrayList<>();
                offline.list.addAll(adapter.getData());
                Collections.reverse(offline.list);
                for (OfflineBean.OfflineRowBean itemBean : offline.list) {
                    itemBean.isChoose = false;
                    itemBean.canDelete = false;
                }
                value.setOffline(new Gson().toJson(offline));
            }
        }
    }

    @Override
    public void uploadError(int successNum, int errNum) {
        if (showNum) {
            onShowToast("资源文件上传失败");
            DialogUtils.getInstance().showUploadSuccessDialog(ReportOfflineListActivity.this, successNum,
                    list.size() - successNum);
            submit.setText("离线上传");
            submit.setEnabled(true);
            UIUtils.cancelProgressDialog();
        }
        showNum = false;
        FileUtils.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
