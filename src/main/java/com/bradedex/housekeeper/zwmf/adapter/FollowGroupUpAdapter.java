/*
 * Shows scanned equipment as expandable rows, each with a nested list of that equipment's check
 * items. setData fills the row header, then builds a fresh FollowGroupUpDetailsAdapter for the
 * item's check list and routes its callbacks. Photo requests and text input go up to the
 * registered xxInterFace with both the row's data position and the check item's position. Deleting
 * a photo or toggling expansion changes the row's bean and binds that row again. Expansion state
 * and photo URLs live in the beans, not in the views, so they survive rebinding.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowGroupUpAdapter extends RecyclerArrayAdapter<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> {
    /**
     * Read in setData. A value of 1 makes the second column show the check count under "检查项", and
     * any other value shows the equipment code under "设备编号".
     */
    private int type;
    private Context context;
    private FollowGroupUpAdapter.xxInterFace xxInterfaceListener;

    public FollowGroupUpAdapter(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Receives addPic and input events from every row. It is called without a null check, so it
     * must be registered before the user can tap a check item.
     */
    public void xxInterfaceListener(FollowGroupUpAdapter.xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    /**
     * Passed unchanged to each nested details adapter when a row is bound, so a change affects
     * only rows bound afterwards.
     */
    private int planType = 0;

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface xxInterFace {

        void addPic(int position, int childPosition);

        void input(int position, int childPosition, String input, boolean isNumber);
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
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.img_right)
        ImageView imgRight;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_group_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ScanCodeEquipmentListBean.DataBean.EquipmentListBean data) {
            super.setData(data);
            if (data.isExpand()) {
                recyclerView.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.mipmap.ic_cube_down);
            } else {
                recyclerView.setVisibility(View.GONE);
                imgRight.setImageResource(R.mipmap.ic_cube_right);
            }

            tvName.setText(data.getNameX());
            // A non-empty matter code shows the marker image and gives the name the first colour.
            // Otherwise the image is INVISIBLE, so it keeps its space, and the second colour is
            // set again for reused views.
            if (!TextUtils.isEmpty(data.getMatterCode())) {
                img.setVisibility(View.VISIBLE);
                tvName.setTextColor(Color.parseColor("#D71438"));
            } else {
                tvName.setTextColor(Color.parseColor("#333333"));
                img.setVisibility(View.INVISIBLE);
            }
            if (type == 1) {
                tvCode.setText(data.getCheckSize() + "");
                tvType.setText("检查项");

            } else {
                tvCode.setText(data.getCodeX());
                tvType.setText("设备编号");


            }

            // The address text is the use address plus a dash and the address id when that id is
            // non-empty. For example, "A" with id "3" gives "A-3", and an empty id gives "A".
            tvModel.setText(data.getUseAddressX() + (TextUtils.isEmpty(data.getUseAddressIdX()) ? "" : "-" + data.getUseAddressIdX()));
            LinearLayoutManager manager2 = new LinearLayoutManager(context);
            manager2.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager2);


            recyclerView.setNestedScrollingEnabled(false);

            // A new nested adapter is created on every bind, keyed by this row's data position.
            // Anything it holds is discarded on the next notifyItemChanged, so lasting changes
            // must be written into data.getCheckList().
            FollowGroupUpDetailsAdapter adapter = new FollowGroupUpDetailsAdapter(context, getDataPosition());
            adapter.setPlanType(getPlanType());
            recyclerView.setAdapter(adapter);
            adapter.clear();
            adapter.addAll(data.getCheckList());

            adapter.xxInterfaceListener(new FollowGroupUpDetailsAdapter.xxInterFace() {
                @Override
                public void addPic(int position) {
                    // With no image URL, the request goes up as (row, check item). With a URL, the
                    // photo viewer opens instead on a one-element list at index 0.
                    if (TextUtils.isEmpty(adapter.getItem(position).getImgUrl())) {
                        xxInterfaceListener.addPic(getDataPosition(), position);
                    } else {
                        List<String> mImages = new ArrayList<>();
                        mImages.add(adapter.getItem(position).getImgUrl());
                        MLog.e(new Gson().toJson(mImages));
                        Intent intent = new Intent(context, PhotoDetailsActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("img", (Serializable) mImages);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void delete(int position) {
                    // Clears the URL in the outer row's bean, then binds that row again so the
                    // nested list is rebuilt from the changed data.
                    getItem(getDataPosition()).getCheckList().get(position).setImgUrl("");
                    notifyItemChanged(getDataPosition());

                }

                @Override
                public void dialog(int position) {
                    DialogUtils.getInstance().showCheckItemDialog(context, adapter.getItem(position));

                }

                @Override
                public void input(int position, String input, boolean isNumber) {
                    xxInterfaceListener.input(getDataPosition(), position, input, isNumber);
                }
            });

            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flipping the flag and binding the row again lets setData choose the list
                    // visibility and arrow icon from the bean.
                    data.setExpand(!data.isExpand());
                    notifyItemChanged(getDataPosition());
                }
            });
        }
    }
}
