/*
 * Shows audit results grouped by capture date. Each outer row displays one date and hosts its own
 * nested two-column grid, which gets a fresh ItemListAdapter holding that date's problem list. A
 * click inside a grid is forwarded to OnItemClickListener with the outer row position and the
 * clicked bean. The adapter keeps the grid and inner adapter from the most recent bind, and
 * lastTime reads the date of the final group, so paging code can append items to an existing date
 * group.
 */
package hik.business.bbg.pephone.video.audit.list;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.AuditResultBean;
import hik.business.bbg.pephone.bean.Res.ResAuditResult;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

import java.util.List;

public class AuditListAdapter extends RecyclerAdapter<ResAuditResult.AuditTimeList> {

    /**
     * Inner adapter and grid from the latest bindViewHolder call. They belong to whichever row was
     * bound most recently, and they stay null until the first bind.
     */
    private ItemListAdapter mLastAdapter;

    private RecyclerView mLastRecyclerView;


    public AuditListAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(
            OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.bbg_pephone_audit_item_wrapper;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, int subPosition, ResAuditResult.AuditTimeList item) {
        RecyclerView recyclerView;

        holder.setText(R.id.item_time, item.getCapDate());
        recyclerView = (RecyclerView) holder.itemView
                .findViewById(R.id.item_list);
        // Two columns per date group. Nested scrolling is turned off below so that the outer list
        // handles all scrolling.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        ItemListAdapter listAdapter = new ItemListAdapter(mContext);
        // The inner position and column index are dropped, and the listener receives the outer row
        // position instead.
        listAdapter.setOnItemClickListener((itemView, pos, data, columnIndex) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(position,data);
            }
        });
        listAdapter.setNotifyOnChange(true);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setData(item.getProblemList());
        mLastRecyclerView = recyclerView;
        mLastAdapter = listAdapter;
    }

    public RecyclerView getLastRecyclerView() {
        return mLastRecyclerView;
    }

    public ItemListAdapter getLastAdapter() {
        return mLastAdapter;
    }

    /**
     * Returns the capture date of the final group, or null when there is no data; for groups dated
     * A then B it returns B.
     */
    public String lastTime() {
        List<ResAuditResult.AuditTimeList> data = getData();

        if (data != null && data.size() > 0) {
            ResAuditResult.AuditTimeList last = data.get(data.size() - 1);
            return last.getCapDate();
        }
        return null;
    }

    public interface OnItemClickListener {
        /**
         * 内层条目点击
         *
         * @param columnIndex 所属于外层那一层的位置
         */
        void onItemClickListener( int columnIndex, AuditResultBean itemData);
    }
}
