/*
 * Rows of a statistics list: each item's name and its count.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.StatisticsgrInfo;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<StatisticsgrInfo.ListObjBean> list = new ArrayList<>();

    public StatisticsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<StatisticsgrInfo.ListObjBean> list) {
        this.list = list == null ? new ArrayList<StatisticsgrInfo.ListObjBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StatisticsgrInfo.ListObjBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.num.setText(String.valueOf(bean.getNum()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView num;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_statistics_name);
            num = (TextView) itemView.findViewById(R.id.tv_statistics_num);
        }
    }
}
