/*
 * Shows one picture tile per check item, switching between an add icon and a loaded image with a
 * delete button. Tile state is kept in the hosting FollowUpGroupTaskDetailsActivity's groupImages,
 * keyed by data position, rather than in the item itself. Binding reads that entry. The delete
 * button removes it and refreshes the tile, which then falls back to the add icon.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.ui.FollowUpGroupTaskDetailsActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;

public class FollowUpPictureAdapter extends RecyclerArrayAdapter<ScanCodeEquipmentListBean.DataBean.CheckListBean> {
    private Context context;

    public FollowUpPictureAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public SingleChoiceHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceHolder(parent);
    }

    public class SingleChoiceHolder extends BaseViewHolder<ScanCodeEquipmentListBean.DataBean.CheckListBean> {
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public SingleChoiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_up_picture);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ScanCodeEquipmentListBean.DataBean.CheckListBean mData) {
            super.setData(mData);
            FollowUpGroupTaskDetailsActivity activity = ((FollowUpGroupTaskDetailsActivity) getContext());
            // No entry for this position means no picture yet, so the tile shows the add icon and
            // hides the delete button.
            if(!activity.groupImages.containsKey(getDataPosition())){
                imgAdd.setImageResource(R.mipmap.ic_add_tu);
                ivDelete.setVisibility(View.GONE);
            }else {
                ivDelete.setVisibility(View.VISIBLE);
                String url = activity.groupImages.get(getDataPosition()).getOriginUrl();
                // A url starting with "http", which includes https addresses, is loaded remotely.
                // Anything else, including an empty string, is treated as a local file path. Both
                // loads use the same placeholder and error image and crop to fill.
                if (!url.isEmpty() && url.startsWith("http")) {
                    Glide.with(BaseActivity.activity).load(url)
                            .apply(new RequestOptions().placeholder(R.mipmap.poster_failed).error(R.mipmap.poster_failed).centerCrop())
                            .apply(new RequestOptions().skipMemoryCache(false))
                            .into(imgAdd);
                } else {
                    Glide.with(BaseActivity.activity).load(new File(url))
                            .apply(new RequestOptions().placeholder(R.mipmap.poster_failed).error(R.mipmap.poster_failed).centerCrop())
                            .apply(new RequestOptions().skipMemoryCache(false))
                            .into(imgAdd);
                }
            }

            // Removing the entry and calling notifyItemChanged reruns setData for this position,
            // which then takes the no-entry branch and shows the add icon again.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.groupImages.remove(getDataPosition());
                    notifyItemChanged(getDataPosition());
                }
            });
        }
    }
}
