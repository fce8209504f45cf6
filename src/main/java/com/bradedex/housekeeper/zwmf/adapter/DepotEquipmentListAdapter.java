/*
 * Binds depot equipment and consumable records into list rows, with one EquipmentListHolder per
 * row inflated from item_equipment_list. Each setData call fills every text field from the bean,
 * hides all optional rows, then shows a subset chosen by the bean's status and type, so a row's
 * layout depends only on the bean now bound. The adapter's context is shared with the holders for
 * Glide image loading. Each holder reads the adapter's whole data list to decide whether its
 * bottom divider shows.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DepotEquipmentListAdapter extends RecyclerArrayAdapter<DepotEquipmentListBean.DataBean.ListBean> {

    /**
     * Used by Glide.with on every row bind; the inner holder reaches it through the enclosing
     * adapter instance.
     */
    private Context context;

    public DepotEquipmentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout, so viewType is not consulted.
        return new EquipmentListHolder(parent);
    }

    public class EquipmentListHolder extends BaseViewHolder<DepotEquipmentListBean.DataBean.ListBean> {

        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_system)
        TextView tvSystem;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_return_date)
        TextView tvReturnDate;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_apply_user)
        TextView tvApplyUser;
        @BindView(R.id.ll_no)
        LinearLayout llNo;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.tv_apply_title)
        TextView tvApplyTitle;
        @BindView(R.id.ll_return_time)
        LinearLayout llReturnTime;
        @BindView(R.id.tv_storageAddress)
        TextView tvStorageAddress;
        @BindView(R.id.ll_storageAddress)
        LinearLayout llStorageAddress;
        @BindView(R.id.tv_storehouseName)
        TextView tvStorehouseName;
        @BindView(R.id.ll_storehouseName)
        LinearLayout llStorehouseName;
        @BindView(R.id.ll_user)
        LinearLayout llUser;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_num_name)
        TextView tvNumName;
        @BindView(R.id.ll_model)
        LinearLayout llModel;
        @BindView(R.id.img)
        ImageView img;

        public EquipmentListHolder(ViewGroup parent) {
            super(parent, R.layout.item_equipment_list);
            // ButterKnife.bind finds the binding class for this holder and fills the @BindView
            // fields from itemView. The fields stay null until it runs, so it must come after
            // super has inflated the layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DepotEquipmentListBean.DataBean.ListBean bean) {
            super.setData(bean);


            tvName.setText(bean.getName());
            tvPrice.setText("￥" + bean.getSalesPrice());
            tvNo.setText(bean.getCode());
            // Concatenating with an empty string hands setText a CharSequence, so a numeric
            // quantity shows as digits and is never taken as a string resource id.
            tvNum.setText("" + bean.getQuantity());
            // Type 0 gets the equipment labels and a "system-category" string. Any other type gets
            // the consumable labels and the category name alone.
            if (bean.getType() == 0) {
                tvTypeName.setText("设备类型");
                tvNumName.setText("设备数量");
                tvSystem.setText(bean.getSystemName() + "-" + bean.getCategoryName());
            } else {
                tvNumName.setText("耗材数量");
                tvTypeName.setText("耗材类型");
                tvSystem.setText(bean.getCategoryName());
            }
            tvModel.setText(bean.getFormateModel());
            tvApplyUser.setText(bean.getApplyUser() + "-" + bean.getApplyPhone());
            tvReturnDate.setText(bean.getReturnTime());
            tvStorageAddress.setText(bean.getStorageAddress());
            tvStorehouseName.setText(bean.getStorehouseName());
            // Holders are reused for different beans, so every optional row is reset before the
            // status switch. Without this, a row shown for an earlier bean's status would stay
            // visible. A status outside 0 to 6 leaves only the model row showing.
            llNo.setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
            llStorageAddress.setVisibility(View.GONE);
            llReturnTime.setVisibility(View.GONE);
            llStorehouseName.setVisibility(View.GONE);
            llUser.setVisibility(View.GONE);
            llModel.setVisibility(View.VISIBLE);
            switch (bean.getStatus()) {
                // Status 0 shows the storage address, storehouse and quantity rows. For type 0 it
                // also hides the model row, so an equipment item at status 0 shows no model while
                // a consumable does.
                case 0:

                    llStorageAddress.setVisibility(View.VISIBLE);
                    llStorehouseName.setVisibility(View.VISIBLE);
                    llNum.setVisibility(View.VISIBLE);
                    if (bean.getType() == 0) {
                        llModel.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // For statuses 1, 2 and 4 to 6, type 0 shows the code row and any other type
                    // shows the quantity row. Status 3 always shows the code row.
                    if (bean.getType() == 0) {
                        llNo.setVisibility(View.VISIBLE);
                    } else {
                        llNum.setVisibility(View.VISIBLE);
                    }
                    llStorehouseName.setVisibility(View.VISIBLE);

                    // Only status 1 shows the return time row.
                    llReturnTime.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.VISIBLE);
                    // Every status that shows the user row also sets tvApplyTitle, because the
                    // text from an earlier bind would otherwise remain on the reused view.
                    tvApplyTitle.setText("借用人　");
                    break;
                case 2:
                    if (bean.getType() == 0) {
                        llNo.setVisibility(View.VISIBLE);
                    } else {
                        llNum.setVisibility(View.VISIBLE);
                    }
                    llStorehouseName.setVisibility(View.VISIBLE);

                    llUser.setVisibility(View.VISIBLE);
                    tvApplyTitle.setText("领用人　");
                    break;
                case 3:
                    llStorehouseName.setVisibility(View.VISIBLE);
                    llNo.setVisibility(View.VISIBLE);

                    llUser.setVisibility(View.VISIBLE);
                    tvApplyTitle.setText("领用人　");
                    break;
                case 4:
                case 5:
                case 6:
                    llStorehouseName.setVisibility(View.VISIBLE);

                    llUser.setVisibility(View.VISIBLE);
                    tvApplyTitle.setText("发起人　");
                    if (bean.getType() == 0) {
                        llNo.setVisibility(View.VISIBLE);
                    }else {
                        llNum.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // Glide replaces any pending load on img, so a reused row does not end up with the
            // previous bean's image.
            Glide.with(context)
                    .load(bean.getImgUrl())
                    .into(img);

            // Only the last item in the adapter's data shows the bottom divider. With three items,
            // positions 0 and 1 hide it and position 2 shows it.
            if (getDataPosition() != getAllData().size() - 1) {
                lineBottom.setVisibility(View.GONE);
            } else {
                lineBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
