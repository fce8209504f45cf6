/*
 * Lists patrol points, each with a name and a status icon, and lets the user open one.
 * setPointData replaces the list and loadMoreDate appends to it. A tap goes to the listener set
 * with setItemClickListener when there is one. Otherwise it opens PointDetailActivity with the
 * point's id, name and appoint flag, plus the patrol type given at construction.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.ui.PointDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PatrolPointAdapter extends RecyclerView.Adapter<PatrolPointAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Fixed at construction and passed unchanged to every detail screen opened from this list.
     */
    private String mPatrolType;
    private List<PointBean> mPointList = new ArrayList<>();
    public interface OnItemClickListener{
        void onClick(PointBean pointBean);
    }
    /**
     * Optional; while it is null, taps fall back to opening PointDetailActivity.
     */
    private OnItemClickListener mItemClickListener;

    public PatrolPointAdapter(Context mContext, String patrolType){
        this.mContext = mContext;
        this.mPatrolType = patrolType;
    }

    /**
     * Copies the items into the adapter's own list; a null list throws from addAll.
     */
    public void setPointData(List<PointBean> pointList){
        mPointList.clear();
        mPointList.addAll(pointList);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener){
        mItemClickListener = listener;
    }


    /**
     * With 8 points shown and 2 new ones, rows 8 and 9 are reported inserted one at a time; null
     * or empty input changes nothing.
     */
    public void loadMoreDate(List<PointBean> beans){
        if(beans == null || beans.size() <= 0)
            return;

        int count = beans.size();
        int start = mPointList.size();
        for (int i = 0; i < count; i++) {
            mPointList.add(beans.get(i));
            this.notifyItemInserted(start + i);
        }
    }

    @Override
    public PatrolPointAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_patrol_point, parent,false);
        ViewHolder  holder  = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PatrolPointAdapter.ViewHolder holder, int position) {
        PointBean pointBean = mPointList.get(position);

        // A point without an id keeps its slot but is hidden with INVISIBLE, and binding stops
        // before the name, icon and click handler are set.
        if(pointBean.getId() == null){
            holder.llPoint.setVisibility(View.INVISIBLE);
            return;
        } else
            holder.llPoint.setVisibility(View.VISIBLE);


        holder.tvPointName.setText(pointBean.getDotName());
        // Status 1 shows the can-patrol icon and 3 the patrolled icon; 2 and any other value, such
        // as 0, fall through to the can-not-patrol icon.
        switch (pointBean.getStatus()){
            case  1:
                holder.ivPointStatus.setBackgroundResource(R.drawable.icon_can_patrol);
                break;
            case 3:
                holder.ivPointStatus.setBackgroundResource(R.drawable.icon_patroled);
                break;
            case 2:
            default:
                holder.ivPointStatus.setBackgroundResource(R.drawable.icon_can_not_patrol);
                break;
        }

        // A listener, once set, takes over the tap entirely, so no detail screen is opened in that
        // case.
        holder.itemView.setOnClickListener((v)->{
            if(mItemClickListener!=null) {
                mItemClickListener.onClick(pointBean);
            }
            else {
                Intent intent = new Intent(mContext, PointDetailActivity.class);
                intent.putExtra("point_id", pointBean.getDotId());
                intent.putExtra("point_name", pointBean.getDotName());
                intent.putExtra("point_type", pointBean.getIsAppoint());
                intent.putExtra("patrol_type", mPatrolType);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mPointList.size();
    }

    public  class  ViewHolder  extends RecyclerView.ViewHolder {

        TextView tvPointName;
        ImageView ivPointStatus;
        LinearLayout llPoint;
        public ViewHolder(View itemView) {
            super(itemView);
            tvPointName =  itemView.findViewById(R.id.tv_point_name);
            ivPointStatus = itemView.findViewById(R.id.iv_point_status);
            llPoint = itemView.findViewById(R.id.ll_point);
        }
    }
}
