/*
 * Renders each patroller result as a single row whose name is highlighted where it matches the
 * current key. Row taps are relayed to the base adapter's click listener along with the row
 * position and bean.
 */
package hik.business.bbg.pephone.statistics.search.patroller;

import android.content.Context;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.SearchPatrollerBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;
import hik.business.bbg.pephone.commonlib.utils.StringFormatUtils;

public class PatrollerResultListAdapter extends RecyclerAdapter<SearchPatrollerBean> {


    /**
     * Highlight text read on every bind. It stays unset unless setKey is called.
     */
    private String key;

    public PatrollerResultListAdapter(Context context) {
        super(context);
    }

    public void setKey(String key) {
        this.key = key;
        // Signals a full data-set change so every bound row recomputes its highlight for the new
        // key.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_patroller_search_item;
    }


    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, final int position, final int viewType,
                                  final SearchPatrollerBean data) {
        CharSequence formatSameStr =
                StringFormatUtils.formatSameStr(data.getName(), key, mContext.getResources().getColor(R.color.pephone_search_match));
        holder.setText(R.id.item_patroller, formatSameStr);

        // The listener is looked up when the tap happens, so a listener registered after binding
        // still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) {
                return;
            }
            mOnItemClickListener.onItemClick(holder.itemView, position, data, viewType);
        });
    }

}
