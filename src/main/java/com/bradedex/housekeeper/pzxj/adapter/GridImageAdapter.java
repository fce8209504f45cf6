/*
 * Shows picked image URIs in a grid, with an add tile at the end while fewer than selectMax images
 * are present. The add tile is the position equal to the list size and is typed TYPE_CAMERA; both
 * types use the same layout and differ only in how they are bound. Delete taps remove the entry
 * from the held list directly and then notify the owner. Item and add taps are passed to the
 * listeners.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Replaced by setList with the caller's list, so deletes here also remove entries from that
     * list.
     */
    private List<String> list = new ArrayList<>();
    private List<String> listImg = new ArrayList<>();
    /**
     * With the default 6, four images give five cells and six give six with no add tile.
     */
    private int selectMax = 6;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private Context context;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * The add-pic listener is called without a null check, so it must not be null.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public List<String> getListImg() {
        return listImg;
    }

    /**
     * Does not notify; the cell count changes on the next refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_report_photo, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * True only for the position just past the last image, which exists only while below
     * selectMax.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.add_icon);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE keeps the delete icon's space so the add tile stays the same size as the
            // image tiles.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(v -> {
                // Uses the holder's current position instead of the bound one, because earlier
                // deletes shift rows without rebinding them.
                int position1 = holder.getAdapterPosition();
                if (position1 != RecyclerView.NO_POSITION) {
                    list.remove(position1);
                    notifyItemRemoved(position1);
                    // A full grid had no add tile; with a place free again it comes back at the end.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rebinding from the removed index to the end updates the rows that moved up,
                    // so their positions stay correct.
                    notifyItemRangeChanged(position1, list.size());
                }
                if (mDeletedClickListener != null) {
                    mDeletedClickListener.onClick(position, v);
                }
            });
            String uri = list.get(position);
            try {
                Glide.with(holder.itemView.getContext()).load(uri).into(holder.mImg);
            } catch (IllegalArgumentException e) {
            }
            // Attached only when a listener was set before this bind; setting one later affects
            // only rows bound afterwards.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView mImg;
        AppCompatImageView ll_del;


        public ViewHolder(View view) {
            super(view);
            mImg = (AppCompatImageView) view.findViewById(R.id.imgPicture);
            ll_del = (AppCompatImageView) view.findViewById(R.id.imgPictureDelete);
        }
    }

    /**
     * Both listeners are optional and are checked for null before use.
     */
    protected OnItemClickListener mItemClickListener;
    protected OnDeletedClickListener mDeletedClickListener;

    public void setOnDeletedClickListener(OnDeletedClickListener listener) {
        this.mDeletedClickListener = listener;
    }

    public interface OnDeletedClickListener {
        void onClick(int position, View v);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
