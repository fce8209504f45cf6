/*
 * Builds a two-level workbench menu. Each outer row is a LoginInfo.AppListBean group that shows
 * its parent title above a four-column grid of its children, and the grid is driven by a nested
 * WorkbeanchItemAdapter. A tap on a child cell is reported through ItemClickInterfaceListener with
 * both the cell position and the group position.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import www.jinke.com.library.db.LoginInfo;

public class WorkbeanchAdapter extends RecyclerArrayAdapter<LoginInfo.AppListBean> {
    private Context context;

    public WorkbeanchAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }

    public class CheckAttrituesHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<LoginInfo.AppListBean> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rv)
        RecyclerView rv;
        WorkbeanchItemAdapter adapter;

        /**
         * Each holder creates its own inner adapter and grid once; every bind then refills them.
         */
        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_workbench_new);
            ButterKnife.bind(this, itemView);
            adapter = new WorkbeanchItemAdapter(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            // The span lookup comes from the inner adapter, so its rules decide how many of the 4
            // columns each cell takes.
            layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(4));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            // The outer list handles scrolling, so the inner grid does not scroll on its own.
            rv.setNestedScrollingEnabled(false);
        }

        @Override
        public void setData(LoginInfo.AppListBean data) {
            super.setData(data);
            tvTitle.setText(data.getParent());
            // Clearing before addAll makes a recycled holder show only the new group's children.
            adapter.clear();
            adapter.addAll(data.getChildList());
            Log.e("zq",new Gson().toJson(data.getChildList()));

            // The listener is replaced on each bind. getDataPosition is read at click time, so it
            // gives the holder's current group. xxInterfaceListener must be set before any cell is
            // clicked.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    xxInterfaceListener.click(position,getDataPosition());
                }
            });
        }
    }
    private ItemClickInterfaceListener xxInterfaceListener;

    public void setItemClickInterfaceListener(ItemClickInterfaceListener xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    public interface ItemClickInterfaceListener {
        void click(int position,int parentPosition);
    }


}
