/*
 * Feeds a RecyclerView with a list of register-project beans. Each row shows the item's name, and
 * a tap on the row's secondary text view is passed to a caller-supplied listener along with the
 * item and its position. The caller creates the adapter with an initial list, may swap the list
 * with setData, and should register the click listener before rows are bound.
 */
package com.bradedex.housekeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.RegisterProjectBean;

import java.util.List;

public class OfflineRegisterProjectAdapter extends RecyclerView.Adapter<OfflineRegisterProjectAdapter.ViewHolder> {

    private List<RegisterProjectBean.ListObjBean> mArrayList;
    private Context mContext;
    LayoutInflater inflater;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener
    {
        void onItemClick(RegisterProjectBean.ListObjBean data, int position);
    }

    /**
     * The context is used only to get the inflater. The list is held by reference, so outside
     * changes appear only after a notify call.
     */
    public OfflineRegisterProjectAdapter(List<RegisterProjectBean.ListObjBean> arrayList, Context context) {
        this.mArrayList = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws every row; a null list would make getItemCount throw
     * a NullPointerException.
     */
    public void setData(List<RegisterProjectBean.ListObjBean> data) {
        this.mArrayList = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_offline_registerproject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Rows bound while no listener is set get no click handler until they are bound again.
        if(mOnItemClickLitener != null){
            // Only the async text view is clickable, not the whole row.
            holder.tv_async.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(mArrayList.get(position), position);
                }
            });
        }

        holder.bindHolder(mArrayList.get(position));
    }


    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_registerProject;
        TextView tv_async;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_registerProject = (TextView) itemView.findViewById(R.id.tv_project_registerproject);
            tv_async = (TextView) itemView.findViewById(R.id.async);
        }

        public void bindHolder(RegisterProjectBean.ListObjBean data) {

            tv_registerProject.setText(data.getName());
        }
    }

}
