/*
 * Shows one menu tile with an image and a label, and forwards taps on rl_item_view to the
 * IOnItemClickListener as the adapter position. The typed bindViewData(Integer) only defers to the
 * base class. The adapter must call bindViewData(int, String) to fill the tile.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;

public class SbxjMenuViewHolder extends BaseViewHolder<Integer> implements View.OnClickListener {
    @BindView(R.id.iv_item_view)
    ImageView iv_item_view;
    @BindView(R.id.tv_item_view)
    TextView tv_item_view;
    @BindView(R.id.rl_item_view)
    RelativeLayout rl_item_view;
    private IOnItemClickListener onItemClickListener;
    private Context context;

    public SbxjMenuViewHolder(Context context, View itemView, IOnItemClickListener onItemClickListener) {
        super(itemView);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void bindViewData(Integer data) {
        super.bindViewData(data);
    }

    public void bindViewData(int i, String data) {
        // Glide loads an int as a resource id, using the Context passed to the constructor.
        Glide.with(context).load(i).into(iv_item_view);
        tv_item_view.setText(data);
        // The listener is set on rl_item_view, not itemView, so only taps inside that layout reach
        // onClick.
        rl_item_view.setOnClickListener(this);
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onClick(View v) {
        onItemClickListener.onItemClick(getAdapterPosition());
    }
}
