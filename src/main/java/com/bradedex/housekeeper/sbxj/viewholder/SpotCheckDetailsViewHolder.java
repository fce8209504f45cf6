/*
 * Renders one spot-check device or module card. It builds a display name from the task type, then
 * switches the action button between a first-check look and an edit look, depending on whether a
 * remark or device image exists. It shows the remark when one is present and sets a save-status
 * badge from the update status. The update-status step runs last and can overwrite the action
 * button, so the order of these steps matters. in_recycler_view and fl_action are bound but not
 * filled here.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class SpotCheckDetailsViewHolder extends BaseViewHolder<DeviceModuleBean> {
    @BindView(R.id.tv_device_name)
    public TextView tv_device_name;
    @BindView(R.id.oi_remarks)
    public OptionItemView oi_remarks;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_update)
    public TextView tv_update;
    @BindView(R.id.in_recycler_view)
    public RecyclerView in_recycler_view;
    @BindView(R.id.fl_action)
    public FrameLayout fl_action;
    public SpotCheckDetailsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(DeviceModuleBean data) {
        super.bindViewData(data);
        String deviceName = "";
        // Task type "1" picks a single name by association type: "0" gives the point name, "1" the
        // device name and "2" the module name. Any other or empty association type leaves the name
        // empty.
        if ("1".equals(data.getTaskType())){
            if(!TextUtils.isEmpty(data.getAssociationType())){
                switch (data.getAssociationType()){
                    case "0":
                        deviceName = data.getPointName();
                        break;
                    case "1":
                        deviceName = data.getDeviceName();
                        break;
                    case "2":
                        deviceName = data.getModuleName();
                        break;
                }
            }

        }else{
            // Other task types join device and module with a hyphen. For example, device "Pump"
            // and module "A" give "Pump-A", a module alone gives "-A", and a device alone gives
            // "Pump".
            if(!TextUtils.isEmpty(data.getDeviceName())){
                deviceName = data.getDeviceName();
            }
            if(!TextUtils.isEmpty(data.getModuleName())){
                deviceName = deviceName+"-"+data.getModuleName();
            }
        }
        tv_device_name.setText(deviceName);
        // The button shows the first-check label with no icon only when both remark and device
        // image are empty. Otherwise it shows the edit label with the edit icon on the left.
        if (TextUtils.isEmpty(data.getRemark())&&TextUtils.isEmpty(data.getDeviceImage())) {
            tv_update.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_update.setText("去检查");
        } else {
            tv_update.setText("修改");
            tv_update.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_spot_check_edit, 0, 0, 0);
        }
        // The remark row is shown with the remark text, and hidden when the remark is empty.
        if (!TextUtils.isEmpty(data.getRemark())) {
            oi_remarks.setVisibility(View.VISIBLE);
            oi_remarks.setStartText("备注：" + data.getRemark());
        } else {
            oi_remarks.setVisibility(View.GONE);
        }
        // Update status "-1" hides the badge but keeps its space, and "1" shows the saved badge.
        // Any other value, null included, shows the auto-saving badge and relabels the button as
        // manual save with the edit icon, overriding the choice made above.
        if ("-1".equals(data.getUpdateStatus())) {
            tv_status.setVisibility(View.INVISIBLE);
        } else if ("1".equals(data.getUpdateStatus())) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("已保存");
            tv_status.setTextColor(Color.parseColor("#01AC62"));
            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_spot_check_complete, 0, 0, 0);
        } else {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("自动保存中");
            tv_status.setTextColor(Color.parseColor("#F88000"));
            tv_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_spot_check_loading, 0, 0, 0);
            tv_update.setText("手动保存");
            tv_update.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_spot_check_edit, 0, 0, 0);
        }
    }
}
