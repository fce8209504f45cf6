/*
 * Lists the devices of one inspection, each row holding a nested RecyclerView of that device's
 * inspection items. Every bind builds a fresh vertical LinearLayoutManager and
 * InspectionItemAdapter for the inner list. The global SBXJConfig.readOnly flag decides whether
 * the action button shows, and tapping it passes the device bean to the constructor's
 * IOnItemClickListener. Tapping the remarks opens a SeeContentDialog with that device's remark.
 * The device name shows grey with icon_unelevator unless the device has both a remark and an
 * image, in which case it shows red with icon_elevator.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.viewholder.SpotCheckDetailsViewHolder;
import com.bradedex.housekeeper.sbxj.weight.SeeContentDialog;

import java.util.List;

/**
 * 巡检详情设备列表适配器
 */
public class SpotCheckDetailsAdapter extends BaseRecyclerAdapter<SpotCheckDetailsViewHolder> {

    /**
     * Package-private; beans stays null until setData, and getItemCount treats null as zero rows.
     */
    IOnItemClickListener onItemClickListener;
    List<DeviceModuleBean> beans;

    public SpotCheckDetailsAdapter(Context context, IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<DeviceModuleBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    protected SpotCheckDetailsViewHolder getViewHolder(View view) {
        return new SpotCheckDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpotCheckDetailsViewHolder spotCheckDetailsViewHolder, int position) {
        //巡检操作
        spotCheckDetailsViewHolder.fl_action.setVisibility(SBXJConfig.readOnly ? View.GONE : View.VISIBLE);
        spotCheckDetailsViewHolder.fl_action.setOnClickListener(view -> {
            if (view.getId() == R.id.fl_action) {
                onItemClickListener.onItemClick(beans.get(position));
            }
        });
        //备注详情
        spotCheckDetailsViewHolder.oi_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time through getLayoutPosition instead of being
                // captured at bind, so it follows the row if items move.
                DeviceModuleBean remarkBean = beans.get(spotCheckDetailsViewHolder.getLayoutPosition());
                SeeContentDialog splitConfigDialog = new SeeContentDialog(context, remarkBean.getRemark());
                splitConfigDialog.show();
            }
        });
        //巡检项目列表显示
        spotCheckDetailsViewHolder.in_recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        InspectionItemAdapter inspectionItemAdapter = new InspectionItemAdapter(context);
        inspectionItemAdapter.setData(beans.get(position).getItems());
        spotCheckDetailsViewHolder.in_recycler_view.setAdapter(inspectionItemAdapter);
        //电梯名称
        DeviceModuleBean bean = beans.get(position);
        Drawable elevatorDrawable = context.getResources().getDrawable(R.mipmap.icon_elevator);
        // TextUtils.isEmpty treats null and "" alike, so a device with a remark but a null image
        // still gets the grey style.
        if (TextUtils.isEmpty(bean.getRemark()) || TextUtils.isEmpty(bean.getDeviceImage())) {
            Drawable unelevatorDrawable = context.getResources().getDrawable(R.mipmap.icon_unelevator);
            spotCheckDetailsViewHolder.tv_device_name.setCompoundDrawablesWithIntrinsicBounds(unelevatorDrawable, null, null, null);
            spotCheckDetailsViewHolder.tv_device_name.setTextColor(0xff999999);
        } else {
            spotCheckDetailsViewHolder.tv_device_name.setCompoundDrawablesWithIntrinsicBounds(elevatorDrawable, null, null, null);
            spotCheckDetailsViewHolder.tv_device_name.setTextColor(0xffd71438);
        }

        spotCheckDetailsViewHolder.bindViewData(beans.get(position));
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_spot_check_details;
    }

    public interface IOnItemClickListener {

        void onItemClick(DeviceModuleBean bean);
    }
}
