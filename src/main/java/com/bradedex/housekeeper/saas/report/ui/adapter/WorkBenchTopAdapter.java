/*
 * Shows each child entry of a LoginInfo app list as an item with its name in white text and, when
 * it has an image URL, a loaded image. onCreateViewHolder inflates each item view and gives it
 * this adapter as its click listener. onBindViewHolder fills in the text and image and stores the
 * position as a tag. onClick reads the clicked view's tag as an int and passes it to the
 * OnTopClickListener registered through setListener. No callback fires until setListener has been
 * given a non-null listener.
 */
package com.bradedex.housekeeper.saas.report.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;

public class WorkBenchTopAdapter extends RecyclerView.Adapter<WorkBenchTopAdapter.ViewHolder>implements View.OnClickListener {
    private List<LoginInfo.AppListBean.ChildListBeanX> list=new ArrayList<>();
   private Context mContext;
    private OnTopClickListener listener;

    /**
     * The given list is kept by reference, so later changes to it show once the adapter is
     * notified.
     */
    public WorkBenchTopAdapter(Context mContext, List<LoginInfo.AppListBean.ChildListBeanX> list) {
        this.mContext = mContext;
        this.listener = listener;
        this.list = list;

    }

    @Override
    public WorkBenchTopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench, parent, false);

       WorkBenchTopAdapter.ViewHolder holder = new WorkBenchTopAdapter.ViewHolder(view);

        // One listener instance serves every item, and the view tag tells the positions apart.
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(WorkBenchTopAdapter.ViewHolder holder, int position) {

        holder.title.setText(list.get(position).getNameX());
        holder.title.setTextColor(Color.WHITE);


        // With a null or empty URL no load starts and the image view is set to the transparent placeholder.
        if (!TextUtils.isEmpty(list.get(position).getImg())) {
            UiUtils.loadingImage(list.get(position).getImg(), holder.image, R.drawable.transparent);
        } else {
            holder.image.setImageResource(R.drawable.transparent);
        }

        // The position is stored as a boxed Integer so onClick can cast it back to int.
        holder.inspectionLayout.setTag(position);

    }


    @Override
    public int getItemCount() {

        Log.e("conunf",""+list.size());
        return  list.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before setListener are ignored.
        if (listener != null) {
            listener.OnTopClickListener((int)view.getTag());
        }
    }
    public interface OnTopClickListener {
        void OnTopClickListener(int position);

    }
    public void setListener(OnTopClickListener listener) {
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        RelativeLayout inspectionLayout;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_workbench_text);
            image = (ImageView) view.findViewById(R.id.item_workbench_image);
            inspectionLayout=view.findViewById(R.id.item_workbench_inspection_layout);


        }


    }
}
