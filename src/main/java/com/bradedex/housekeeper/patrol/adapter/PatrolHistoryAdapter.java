/*
 * Shows a RecyclerView of patrol history records on top of BaseRecyclerAdapter, which is given the
 * row layout and the holder factory through two overrides. setData replaces the whole list and
 * loadMoreDate appends a page. Tapping a row opens PatrolDetailActivity for that record's detail
 * id.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.ui.PatrolDetailActivity;
import com.bradedex.housekeeper.patrol.viewholder.PatrolHistoryViewHolder;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatrolHistoryAdapter extends BaseRecyclerAdapter<PatrolHistoryViewHolder> {
    private List<PatrolHistoryBean> historyBeans = new ArrayList<>();

    public PatrolHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until setData is called again; a null list throws from addAll.
     */
    public void setData(List<PatrolHistoryBean> beans){
        historyBeans.clear();
        historyBeans.addAll(beans);
        this.notifyDataSetChanged();
    }

    public void loadMoreDate(List<PatrolHistoryBean> beans){
        if(beans == null || beans.size() <= 0)
            return;

        // Appended rows are reported one at a time at their new index: with 10 rows and 3 new
        // beans, positions 10, 11 and 12 are inserted.
        int count = beans.size();
        int start = historyBeans.size();
        for (int i = 0; i < count; i++) {
            historyBeans.add(beans.get(i));
            this.notifyItemInserted(start + i);
        }
    }

    @Override
    protected PatrolHistoryViewHolder getViewHolder(View itemView) {
        return new PatrolHistoryViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_patrol_history;
    }

    @Override
    public void onBindViewHolder(PatrolHistoryViewHolder holder, int position) {
        PatrolHistoryBean data = historyBeans.get(position);
        holder.bindViewData(data.getDetails());

        holder.itemView.setOnClickListener((v)->{
            Intent intent = new Intent(context, PatrolDetailActivity.class);
            // The detail id is turned into its string form by concatenation before it is put in
            // the intent.
            intent.putExtra("patrol_detail_id", "" + data.getDetails().getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return historyBeans.size();
    }
}
