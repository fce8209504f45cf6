/*
 * The photo grid of the building-waste feedback screens, one tile a LocalMedia: a taken photo
 * (its compressPath) with a delete button, or the blank add tile (no path) that the screen turns
 * into a camera tap. Tile taps go to the item click listener; delete reports the tile's position
 * through xxInterFace, and the screen rebuilds the grid.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradedex.housekeeper.R;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.entity.LocalMedia;

public class ChooseImgAdapter extends RecyclerArrayAdapter<LocalMedia> {

    private xxInterFace listener;

    public ChooseImgAdapter(Context context) {
        super(context);
    }

    public void xxInterfaceListener(xxInterFace listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseImgHolder(parent);
    }

    public class ChooseImgHolder extends BaseViewHolder<LocalMedia> {
        ImageView iv;
        ImageView ivDelete;

        public ChooseImgHolder(ViewGroup parent) {
            super(parent, R.layout.item_jz_choose_img);
            iv = itemView.findViewById(R.id.iv);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void setData(LocalMedia bean) {
            super.setData(bean);
            if (TextUtils.isEmpty(bean.getCompressPath())) {
                iv.setImageResource(R.mipmap.report_select_img_add);
                ivDelete.setVisibility(View.GONE);
            } else {
                Glide.with(getContext()).load(bean.getCompressPath()).into(iv);
                ivDelete.setVisibility(View.VISIBLE);
            }
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.delete(getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * delete gets the position of the photo whose delete button was tapped.
     */
    public interface xxInterFace {
        void delete(int position);
    }
}
