/*
 * Shows each StatisticsTaskMode as a single text row and forwards a tap anywhere on the row to the
 * item-click listener, along with the row's position, mode and view type.
 */
package hik.business.bbg.pephone.statistics.image.modal;

import android.content.Context;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.StatisticsTaskMode;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

public class ConditionListAdapter extends RecyclerAdapter<StatisticsTaskMode> {
    public ConditionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.bbg_pephone_screen_condition_item;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, final int position, final int viewType, final StatisticsTaskMode mode) {
        holder.setText(R.id.item_condition, mode.getName());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the tap happens, not at bind time, so one set after
            // binding still receives taps; with none set the tap is ignored.
            if (mOnItemClickListener == null) {
                return;
            }
            mOnItemClickListener.onItemClick(holder.itemView, position, mode, viewType);
        });
    }
}
