/*
 * Binds each audit condition to a list row that shows its name. Row taps go to the listener
 * inherited from RecyclerAdapter, along with the row view, position, bean and id.
 */
package hik.business.bbg.pephone.video.audit.list.modal;

import android.content.Context;
import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.AuditConditionBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

public class ConditionListAdapter extends RecyclerAdapter<AuditConditionBean> {
    public ConditionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_conditon_item;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, int id, AuditConditionBean bean) {
        holder.setText(R.id.item, bean.getName());
        // The separator line is hidden only on the last row; with four items, rows 0 to 2 show it
        // and row 3 does not.
        holder.setVisibility(R.id.item_line, position != getData().size() - 1);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.itemView, position, bean, id);
            }
        });
    }

}
