/*
 * Binds each locally stored offline record to one row of an upload list. The row shows the patrol
 * kind, whether the record is a work order or an inspection task, and whether an earlier upload
 * attempt failed. For work orders the failure flag comes from the report data; for other records
 * it comes from each task's check data. That flag picks both the tag background and the button
 * label. Taps on the upload button are passed out by position through UploadInterface, so the host
 * decides what uploading does.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;

import java.util.List;

public class PzOffineAdapter extends BaseQuickAdapter<PzxjOfflineBean.OfflineBean, BaseViewHolder> {
    public PzOffineAdapter(List<PzxjOfflineBean.OfflineBean> data) {
        super(R.layout.item_pz_offine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PzxjOfflineBean.OfflineBean item) {
        AppCompatTextView tvTypeName = helper.getView(R.id.tv_type_name);
        AppCompatTextView tvStatus = helper.getView(R.id.tv_status);
        AppCompatTextView tvPatrolType = helper.getView(R.id.tv_patrol_type);
        AppCompatTextView tvType = helper.getView(R.id.tv_type);

        AppCompatTextView tvUpload = helper.getView(R.id.tv_upload);

        tvTypeName.setText(item.workProjectTaskName);
        // Only pollingType 0 gets the first label; every other value falls to the cloud-monitoring
        // label.
        if (item.pollingType == 0) {
            tvPatrolType.setText("巡查类型：品质监控");
        } else {
            tvPatrolType.setText("巡查类型：现场巡查（云监控）");
        }
        if (item.type == 1) {
            tvType.setText("报事工单");
        } else {
            tvType.setText("巡检任务");
        }
        boolean isUload = false;
        // One failed task marks the whole record as failed. The loop stops at the first failure,
        // and a record with no tasks counts as pending.
        if (item.type != 1) {
            for (PzxjOfflineBean.OfflineBean.TaskBean bean : item.taskBeans) {
                if (bean.checkWorkDataBean.isUploadFail()) {
                    isUload = bean.checkWorkDataBean.isUploadFail();
                    break;
                }

            }
        } else {
            isUload = item.reportCommitDataBeans.isUploadFail();
        }
        if (isUload) {
            tvStatus.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.pz_gray_offline_tag_bg));
            tvStatus.setText("离线上传失败");
            tvUpload.setText("重新上传");
        } else {
            tvStatus.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.pz_offline_tag_bg));
            tvStatus.setText("待上传");
            tvUpload.setText("立即上传");
        }
        // The listener is replaced on every bind. It reads getAdapterPosition() at tap time, so
        // the reported position stays current after rows shift. Taps are ignored while no listener
        // is set.
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadInterfaceListener != null) {
                    uploadInterfaceListener.upload(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setUploadInterfaceListener(UploadInterface uploadInterfaceListener) {
        this.uploadInterfaceListener = uploadInterfaceListener;
    }

    public UploadInterface uploadInterfaceListener;

    public interface UploadInterface {
        void upload(int postion);
    }
}
