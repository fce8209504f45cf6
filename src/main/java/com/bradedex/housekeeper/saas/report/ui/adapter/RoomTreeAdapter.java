/*
 * Rows of the room picker's tree (buildings, units, then rooms of a project): each row shows the
 * node's text, and a tap hands the node to the OnItemClickListener, which goes down a level or
 * takes the room.
 */
package com.bradedex.housekeeper.saas.report.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.bean.RoomTreeBean;

import java.util.ArrayList;
import java.util.List;

public class RoomTreeAdapter extends RecyclerView.Adapter<RoomTreeAdapter.Holder> {
    private final Context context;
    private final OnItemClickListener listener;
    private List<RoomTreeBean.ItemBean> listData = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(RoomTreeBean.ItemBean itemBean);
    }

    public RoomTreeAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setListData(List<RoomTreeBean.ItemBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_room_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RoomTreeBean.ItemBean item = listData.get(position);
        holder.name.setText(item.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.room_list_name);
        }
    }
}
