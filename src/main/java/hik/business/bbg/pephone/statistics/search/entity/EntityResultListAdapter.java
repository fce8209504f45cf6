/*
 * Binds organization search hits into rows. Each row shows the node name, with the part that
 * matches the current key in the match color, and the node's path description below it. Taps are
 * forwarded to the click listener held by the base RecyclerAdapter.
 */
package hik.business.bbg.pephone.statistics.search.entity;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.OrgTreeNode;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;
import hik.business.bbg.pephone.commonlib.utils.StringFormatUtils;

public class EntityResultListAdapter extends RecyclerAdapter<OrgTreeNode> {

    /**
     * Search text used for highlighting. It is read on every bind and stays unset until setKey is
     * called.
     */
    private String key;

    public EntityResultListAdapter(Context context) {
        super(context);
    }

    public void setKey(String key) {
        this.key = key;
        // Rebinds all rows so names already on screen are highlighted against the new key without
        // reloading any data.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_entity_result_item;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, final int position, final int viewType,
                                  final OrgTreeNode data) {
        CharSequence formatSameStr =
                StringFormatUtils.formatSameStr(data.getOrgName(), key, mContext.getResources().getColor(R.color.pephone_search_match));
        holder.setText(R.id.item_title, formatSameStr);
        // The item_line view is hidden only for position 0 and is shown for every later row.
        holder.setVisibility(R.id.item_line, position != 0);
        String pathDes = data.getPathDes();

        // Removes one leading slash for display, so "/a/b" becomes "a/b". A null or empty path is
        // passed to the row unchanged.
        if (!StringUtils.isEmpty(pathDes) && pathDes.startsWith("/")) {
            pathDes = pathDes.replaceFirst("/", "");
        }
        holder.setText(R.id.item_content, pathDes);

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) {
                return;
            }
            mOnItemClickListener.onItemClick(holder.itemView, position, data, viewType);
        });
    }
}
