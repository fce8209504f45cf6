/*
 * Binds one cell of a media grid and turns taps on its views into calls on an
 * IOnItemClickListener, passing the adapter given at construction and the cell's current adapter
 * position. The add area either asks for a new resource or opens the item, depending on the item
 * view's tag. The preview image opens the item, and the delete icon asks for removal. bindViewData
 * must run before any tap is handled, because that is where this holder registers itself as the
 * click listener.
 */
package com.bradedex.housekeeper.manager.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bradedex.housekeeper.R;

public class ImageShowViewHolder extends BaseViewHolder<String> implements View.OnClickListener {

    @BindView(R.id.rl_add_resource)
    public RelativeLayout rl_add_resource;
    @BindView(R.id.iv_add_image)
    public ImageView iv_add_image;
    @BindView(R.id.rl_resource_preview)
    public RelativeLayout rl_resource_preview;
    @BindView(R.id.iv_resource_preview)
    public ImageView iv_resource_preview;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.iv_video_bt)
    public ImageView iv_video_bt;

    private RecyclerView.Adapter adapter;
    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;

    /**
     * Callbacks that the holder forwards taps to; the adapter argument is always the one passed to
     * the constructor.
     */
    public interface IOnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, int position);

        void onAddImage(RecyclerView.Adapter adapter);

        void onDelete(RecyclerView.Adapter adapter, int position);
    }

    public ImageShowViewHolder(View root, IOnItemClickListener listener, RecyclerView.Adapter adapter) {
        super(root);
        onItemClickListener = listener;
        this.adapter = adapter;
    }

    @Override
    public void bindViewData(String dataEntity) {
        super.bindViewData(dataEntity);

        // The listeners are registered again on every bind, and each call replaces the previous
        // listener with this holder.
        iv_delete.setOnClickListener(this);
        rl_add_resource.setOnClickListener(this);
        iv_resource_preview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This area serves both as the add slot and as an ordinary cell. It requests a new
            // resource only when the item view's tag is exactly the string ADD_IMAGE; any other
            // tag, a non-string tag or no tag opens the item instead.
            case R.id.rl_add_resource: {
                Object resource = itemView.getTag();
                String tag = "";
                if (resource instanceof String) {
                    tag = (String) resource;
                    tag = tag == null ? "" : (tag);
                }
                if (tag.equals("ADD_IMAGE")) {
                    onItemClickListener.onAddImage(adapter);
                } else {
                    onItemClickListener.onItemClick(adapter, getAdapterPosition());
                }
                return;
            }
            case R.id.iv_resource_preview:
                onItemClickListener.onItemClick(adapter, getAdapterPosition());
                break;
            // Of the three views given this listener, only iv_delete can reach this branch, so it
            // always means delete.
            default:
                onItemClickListener.onDelete(adapter, getAdapterPosition());
                return;
        }
    }
}
