/*
 * Shows the check results inside one offline record, one row per task: its category, check item
 * name, description and a read-only grid of attached media. Tapping a thumbnail first requests
 * camera and storage permission through RxPermissions. Once granted, it opens PhotoDetailsActivity
 * with every file's best available address and the tapped index. The FragmentActivity is kept
 * apart from the base mContext because it both backs the permission requests and starts the
 * preview screen.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.ReportSpanUtils;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PzOffineTaskAdapter extends BaseQuickAdapter<PzxjOfflineBean.OfflineBean.TaskBean, BaseViewHolder> {


    private FragmentActivity context;

    /**
     * The activity must be passed in here because RxPermissions is built once from it and reused
     * for every row's taps.
     */
    public PzOffineTaskAdapter(List<PzxjOfflineBean.OfflineBean.TaskBean> data, FragmentActivity mContext) {
        super(R.layout.item_offline_checkdetail, data);
        this.context = mContext;
        this.rxPermissions = new RxPermissions(mContext);
    }


    @Override
    protected void convert(BaseViewHolder helper, PzxjOfflineBean.OfflineBean.TaskBean item) {
        AppCompatTextView tvTypeName = helper.getView(R.id.tv_type_name);
        TextView tvCheckName = helper.getView(R.id.tv_check_name);
        TextView tv_check_content = helper.getView(R.id.tv_check_content);
        MyGridView rvFile = helper.getView(R.id.rv_file);
        tvTypeName.setText(item.categoryName);

        // Each line is drawn by ReportSpanUtils with the label in black_3 and the value in
        // color_151515.
        int color1 = mContext.getResources().getColor(R.color.black_3);
        int color3 = mContext.getResources().getColor(R.color.color_151515);
        ReportSpanUtils.setText("检查名称：", color1, item.checkWorkDataBean.getCheckItemName(), color3, tvCheckName);
        ReportSpanUtils.setText("检查描述：", color1, item.checkWorkDataBean.getReportContent(), color3, tv_check_content);
        // The grid adapter and its tap listener are set up only when the task has files; rows
        // without files have their grid cleared instead.
        if (!ListUtils.isEmpty(item.checkWorkDataBean.getFiles())) {
            ChooseImgAdapter mAdapter = new ChooseImgAdapter(context, item.checkWorkDataBean.getFiles());
            // Capping the count at the existing files and turning off deletion makes the grid
            // display-only, so a stored record cannot be edited here.
            mAdapter.setMaxNum(item.checkWorkDataBean.getFiles().size());
            mAdapter.canDelete(false);
            rvFile.setAdapter(mAdapter);
            mAdapter.setListener(new ChooseImgAdapter.chooseListener() {
                @Override
                public void onChoose(int position, int which) {
                    if (rxPermissions == null) {
                        return;
                    }
                    rxPermissions
                            .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // Taken together, the two tests let only which values 2 and 3
                                    // open the preview. Any other value, or a denied permission,
                                    // does nothing.
                                    if (which != 0 && which != 1) {
                                        if (which == 2 || which == 3) {
                                            List<String> list = new ArrayList<>();
                                            // Each entry prefers the remote URL, then the real
                                            // path, then the plain path. That gives one string per
                                            // file in grid order, so position still points at the
                                            // tapped image.
                                            for (LocalMedia localMedia : item.checkWorkDataBean.getFiles()) {
                                                if (!TextUtils.isEmpty(localMedia.getHttpUrl())) {
                                                    list.add(localMedia.getHttpUrl());
                                                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                                    list.add(localMedia.getRealPath());
                                                } else {
                                                    list.add(localMedia.getPath());
                                                }
                                            }
                                            MLog.e(new Gson().toJson(list));
                                            Intent intent = new Intent(context, PhotoDetailsActivity.class);
                                            intent.putExtra("position", position);
                                            // The list is sent as a Serializable extra under
                                            // "img", next to the tapped index under "position".
                                            intent.putExtra("img", (Serializable) list);
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                            });
                }
            });

        } else {
            rvFile.setAdapter(null);
        }
    }

    public void setUploadInterfaceListener(PzOffineTaskAdapter.UploadInterface uploadInterfaceListener) {
        this.uploadInterfaceListener = uploadInterfaceListener;
    }

    public PzOffineTaskAdapter.UploadInterface uploadInterfaceListener;

    public interface UploadInterface {
        void upload(int postion);
    }
    private RxPermissions rxPermissions;
}
