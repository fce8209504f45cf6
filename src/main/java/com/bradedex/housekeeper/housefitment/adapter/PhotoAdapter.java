/*
 * A photo grid for one document row. A tile is either the add tile, which shows a camera icon over
 * a fill color and never a delete icon, or a photo loaded from its path, with a delete icon only
 * when the bean allows it. Taps are reported through ItemClick with the tile's current index and
 * the parentPositionId given at construction. The list adapters set that id to the document row's
 * index. A delete tells the callback first and then removes the tile from this adapter.
 */
package com.bradedex.housekeeper.housefitment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.housefitment.widget.RoundImageView;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    /**
     * The index of the owning document row in the parent adapter; it is -1 when the parent could
     * not find the row.
     */
    private int parentPositionId;
    private ItemClick itemClick;

    public PhotoAdapter(int layoutResId, ItemClick itemClick, int parentPositionId) {
        super(layoutResId);
        this.itemClick = itemClick;
        this.parentPositionId = parentPositionId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoBean item) {
        RoundImageView img = helper.itemView.findViewById(R.id.img);
        ImageView takePhoto = helper.itemView.findViewById(R.id.takePhoto);
        ImageView delete = helper.itemView.findViewById(R.id.ivDelete);

        if (item.isAdd()) {
            Glide.with(mContext)
                    .load(R.color.color_CCEBEEF2)
                    .into(img);
            takePhoto.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the delete icon's space, so add tiles line up with
            // photo tiles.
            delete.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(mContext)
                    .load(item.getPath())
                    .into(img);
            takePhoto.setVisibility(View.GONE);
            delete.setVisibility(item.isCanDelete() ? View.VISIBLE : View.INVISIBLE);
        }

        //点击图片打开大图预览
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time, not captured at bind time, so it stays
                // correct after earlier tiles are removed. The last argument is the full tile
                // count, including any add tile.
                itemClick.onEditPhotoListener(getData(), getItemPosition(item), parentPositionId, getItemCount());
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the index before removal. After remove, later tiles shift down
                // by one; for example, deleting index 1 of 4 moves the old index 3 to 2.
                itemClick.onDeleteListener(getItemPosition(item), parentPositionId);
                remove(getItemPosition(item));
            }
        });
    }

    /**
     * 获取当前item的位置
     *
     * @param photoBean
     * @return
     */
    private int getItemPosition(PhotoBean photoBean) {
        // Uses the bean's equals, so the first equal bean wins. Returns -1 for a null bean or
        // empty data.
        return (photoBean != null && mData != null && !mData.isEmpty()) ? mData.indexOf(photoBean) : -1;
    }

    //点击事件
    public interface ItemClick {

        //删除图片的点击事件
        void onDeleteListener(int position, int parentPosition);

        // 点击图片预览的回调
        void onEditPhotoListener(List<PhotoBean> photoBeans, int currentIndex, int parentPosition, int index);
    }
}
