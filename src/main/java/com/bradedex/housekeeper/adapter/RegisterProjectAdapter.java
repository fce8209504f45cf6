/*
 * Rows of organisations or projects (RegisterProjectBean.ListObjBean) by name, or of departments
 * (RegisterDepartmentBean.ListObjBean) when built with names only; a tap on a row reports its
 * position to the listener. Used by the register pickers and the project switcher.
 */
package com.bradedex.housekeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterProjectAdapter extends RecyclerView.Adapter<RegisterProjectAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LayoutInflater inflater;
    private List<String> names = new ArrayList<>();
    private String selected;
    private OnItemClickListener listener;

    public RegisterProjectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The row names, in order; the row whose name equals selected is marked.
     */
    public void setData(List<String> names, String selected) {
        this.names = names == null ? new ArrayList<String>() : names;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_registerproject, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int pos = position;
        String name = names.get(position);
        holder.name.setText(name);
        holder.check.setVisibility(name != null && name.equals(selected) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View check;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_project_registerproject);
            check = itemView.findViewById(R.id.iv_registerproject_check);
        }
    }
}
