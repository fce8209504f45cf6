/*
 * Binds photo items for a grid. An "add" item shows a placeholder colour and a camera icon, while
 * other items load their path with Glide and show a delete icon only when allowed. Tapping an
 * image passes the full list and the item's current position to the ItemClick callback, and
 * tapping delete removes the item from the adapter.
 */
package com.bradedex.housekeeper.energy.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.housefitment.widget.RoundImageView;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private ItemClick itemClick;

    public ImageAdapter(int layoutResId, ItemClick itemClick) {
        super(layoutResId);
        this.itemClick = itemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoBean item) {
        RoundImageView img = helper.itemView.findViewById(R.id.img);
        ImageView take_photo = helper.itemView.findViewById(R.id.takePhoto);
        ImageView ivDelete = helper.itemView.findViewById(R.id.ivDelete);
        if (item.isAdd()) {
            Glide.with(mContext)
                    .load( R.color.color_CCEBEEF2)
                    .into(img);
            take_photo.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the icon's space, so add items and photo items keep
            // the same layout.
            ivDelete.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(mContext).load(item.getPath()).into(img);
            take_photo.setVisibility(View.GONE);
            ivDelete.setVisibility(item.isCanDelete() ? View.VISIBLE : View.INVISIBLE);
        }
        // Positions are looked up at tap time rather than captured at bind time, so they stay
        // correct after earlier items are removed.
        img.setOnClickListener(view -> itemClick.onItemClick(getData(),getItemPosition(item)));
        ivDelete.setOnClickListener(v -> remove(getItemPosition(item)));
    }

    /**
     * Finds the item with an equals-based lookup; it returns -1 for a null item, empty data or an
     * absent item, and the first match when equal items repeat.
     */
    private int getItemPosition(PhotoBean photoBean) {
        if (photoBean == null || mData == null || mData.isEmpty()) {
            return -1;
        }
        return mData.indexOf(photoBean);
    }

    public interface ItemClick {
        void onItemClick(List<PhotoBean> datas, int position);
    }
}
