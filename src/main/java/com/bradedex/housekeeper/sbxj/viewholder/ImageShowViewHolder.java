/*
 * Shows one attachment tile in a RecyclerView and forwards taps to a caller-supplied listener
 * together with the adapter. A tile whose itemView tag is the string "ADD_IMAGE" acts as the add
 * button; any other tile reports its position for viewing, and the delete icon reports its
 * position for removal. The audio views are hidden once at construction and not touched again.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;

public class ImageShowViewHolder extends BaseViewHolder<String> implements View.OnClickListener {

    @BindView(R.id.iv_item)
    public ImageView iv_item;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.iv_video_bt)
    public ImageView iv_video_bt;
    @BindView(R.id.iv_audio_play)
    public ImageView iv_audio_play;
    @BindView(R.id.tv_audio_time)
    public TextView tv_audio_time;
    private IOnItemClickListener onItemClickListener;
    private RecyclerView.Adapter adapter;
    /**
     * The bound fields are used right after super returns, so the views must already be assigned
     * by then or these calls throw.
     */
    public ImageShowViewHolder(View itemView,IOnItemClickListener onItemClickListener,RecyclerView.Adapter adapter) {
        super(itemView);
        this.onItemClickListener=onItemClickListener;
        this.adapter=adapter;
        // Hidden here rather than in bindViewData, so a recycled holder keeps these views hidden.
        iv_audio_play.setVisibility(View.GONE);
        tv_audio_time.setVisibility(View.GONE);
    }

    @Override
    public void bindViewData(String data) {
        super.bindViewData(data);
        // Both listeners are this holder, so onClick tells the two views apart by id.
        iv_delete.setOnClickListener(this);
        iv_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.iv_item){
            Object tag = itemView.getTag();
            // A tag that is not a String, including null, counts as "", so such a tile is treated
            // as a normal image.
            String str = tag instanceof String ? (tag == null ? "" : (String) tag) : "";
            if(str.equals("ADD_IMAGE")){
                onItemClickListener.onAddImage(adapter);
            }else {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter
                // has pending changes, and that value is passed on unchecked.
                onItemClickListener.onItemClick(adapter,getAdapterPosition());
            }
        }else{
            onItemClickListener.onDelete(adapter,getAdapterPosition());
        }
    }
    /**
     * Each callback receives the adapter, so one listener can serve several lists and still know
     * which one was tapped.
     */
    public interface IOnItemClickListener{
        void onDelete(RecyclerView.Adapter adapter, int position);
        void onItemClick(RecyclerView.Adapter adapter, int position);
        void onAddImage(RecyclerView.Adapter adapter);
    }
}
