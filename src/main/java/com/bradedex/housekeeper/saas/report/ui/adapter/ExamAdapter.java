/*
 * The exam menu's grid (ExamManagerActivity): one cell per second-level menu entry of the exam
 * module, its name under its icon (loaded when the entry has an image address). A tap reports the
 * entry's plateCode (e.g. "3-4-1") to the OnExamClickListener given through setListener; taps
 * before that are ignored.
 */
package com.bradedex.housekeeper.saas.report.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ViewHolder> {
    private final Context mContext;
    private final List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> list;
    private OnExamClickListener listener;

    /**
     * A null list shows an empty grid.
     */
    public ExamAdapter(Context mContext, List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> list) {
        this.mContext = mContext;
        this.list = list == null ? new ArrayList<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>() : list;
    }

    public void setListener(OnExamClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_workbench, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LoginInfo.AppListBean.ChildListBeanX.ChildListBean bean = list.get(position);
        holder.title.setText(bean.getNameX());
        if (!TextUtils.isEmpty(bean.getImg())) {
            Glide.with(mContext).load(bean.getImg()).into(holder.image);
        } else {
            Glide.with(mContext).load((String) null).into(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExamClick(bean.getPlateCode());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnExamClickListener {
        void onExamClick(String id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_workbench_text);
            image = (ImageView) view.findViewById(R.id.item_workbench_image);
        }
    }
}
