/*
 * Shows a list of equipment rows for a scan-code screen, with one row per EquipmentListBean. The
 * caller sets three mode fields on the adapter: type, isInspection and hasCode. Every row's
 * setData reads them each time it binds, so a row shows the modes that were set when it was last
 * bound. In type 1 a row shows the check-item count and a status badge, and a tap on its code cell
 * is forwarded to the xxInterFace listener with the row's data position. In any other type the row
 * shows the equipment code, and the code cell is not clickable.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ScanEquipmentAdapter extends RecyclerArrayAdapter<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> {

    private Context context;
    /**
     * Display mode read on every bind. The value 1 shows the check-item count and the status badge
     * and makes the code cell report clicks. Any other value shows the equipment code and hides
     * the badge.
     */
    private int type;

    /**
     * Picks the badge wording in type 1. True gives the 待巡检/已巡检 pair and false gives the 待维保/已维保
     * pair.
     */
    private boolean isInspection;

    /**
     * When true, the status badge is hidden in type 1, although its text, colour and background
     * are still set.
     */
    private boolean hasCode;//是否有码

    public ScanEquipmentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public int getType() {
        return type;
    }

    /**
     * Nothing here asks the list to redraw, so a new type affects only rows bound after the call.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setInspection(boolean inspection) {
        isInspection = inspection;
    }

    public void setHasCode(boolean hasCode) {
        this.hasCode = hasCode;
    }

    public class DepotReviewHolder extends BaseViewHolder<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> {


        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_status)
        TextView tvStatus;  //0 待巡检 1已巡检

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_scan_equipment_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ScanCodeEquipmentListBean.DataBean.EquipmentListBean list) {
            super.setData(list);

            // A non-empty matter code marks the row: the name takes an accent colour and the icon
            // shows. INVISIBLE, rather than GONE, keeps the icon's space, so names line up whether
            // or not it is shown.
            if (!TextUtils.isEmpty(list.getMatterCode())) {
                tvName.setTextColor(Color.parseColor("#D71438"));
                img.setVisibility(View.VISIBLE);

            } else {
                tvName.setTextColor(Color.parseColor("#333333"));
                img.setVisibility(View.INVISIBLE);

            }

            tvName.setText(list.getNameX());
            if (type == 1) {
                tvCode.setText(list.getCheckSize() + "");
                tvType.setText("检查项");
                tvCode.setTextColor(Color.parseColor("#489DEA"));

                // Only status 0 counts as pending. Any other value, for example 2, gets the
                // finished (已) wording and colours.
                if (list.getStatus() == 0) {

                    if (isInspection) {
                        tvStatus.setText("待巡检");
                    } else {
                        tvStatus.setText("待维保");
                    }

                    tvStatus.setTextColor(Color.parseColor("#EC961D"));
                    tvStatus.setBackgroundResource(R.drawable.zwmf_task_details_daixunjain);
                } else {

                    if (isInspection) {
                        tvStatus.setText("已巡检");
                    } else {
                        tvStatus.setText("已维保");
                    }

                    tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                    tvStatus.setBackgroundResource(R.drawable.zwmf_task_details_yixunjain);
                }

                // Runs after the badge text is set, so hasCode controls only whether the badge is
                // visible, not what it holds.
                if (hasCode) {
                    tvStatus.setVisibility(View.GONE);
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                }

            } else {
                tvCode.setText(list.getCodeX());
                tvType.setText("设备编号");
                tvCode.setTextColor(Color.parseColor("#333333"));
                tvStatus.setVisibility(View.GONE);

            }


            // Address, followed by "-" and the address id only when the id is non-empty. For
            // example, "B1" with "12" gives "B1-12", and "B1" with "" gives "B1".
            tvModel.setText(list.getUseAddressX() + (TextUtils.isEmpty(list.getUseAddressIdX()) ? "" : "-" + list.getUseAddressIdX()));

            // The click handler reads type when the tap happens, not when the row was bound.
            // getDataPosition gives the row's index in the adapter's data list.
            tvCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        xxInterfaceListener.xx(v, getDataPosition());

                    }


                }
            });


        }
    }

    /**
     * Must be set before a type-1 code cell is tapped, because the click handler calls it
     * directly.
     */
    private ScanEquipmentAdapter.xxInterFace xxInterfaceListener;

    public ScanEquipmentAdapter.xxInterFace getXxInterfaceListener() {
        return xxInterfaceListener;
    }

    public void setXxInterfaceListener(ScanEquipmentAdapter.xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    /**
     * Receives the tapped code view and the row's data position.
     */
    public interface xxInterFace {
        void xx(View v, int pos);
    }


}
