/*
 * Recycler adapter that lists EntityWithPath rows, each showing the org name over its path
 * description. The name can be highlighted with the current search key. A tap is turned back into
 * its item through a position stored in the row's tag, and the item is then passed to the
 * registered OnItemClickListener.
 */
package hik.business.bbg.pephone.image;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;

class EntityListAdapter extends BaseRecyclerViewAdapter<EntityWithPath, EntityListAdapter.EntityViewHolder> {

    /**
     * Search key to highlight in each name; null or empty turns highlighting off. It takes effect
     * on the next bind, because the setter does not refresh rows.
     */
    private String mHighLightKey;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    EntityListAdapter(Context context) {
        super(context);
    }

    public void setHighLightKey(String highLightKey) {
        mHighLightKey = highLightKey;
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.pephone_videopatrol_item_entity, parent, false);
        return new EntityViewHolder(view);
    }

    /**
     * One shared listener serves every row. It reads the adapter position from the clicked view's
     * tag, which onBindViewHolder sets, and ignores views without a tag.
     */
    private View.OnClickListener onClickListener = v -> {
        Integer pos = (Integer) v.getTag();
        if (pos == null) {
            return;
        }
        EntityWithPath entity = getItem(pos);
        if (onItemClickListener != null) {
            onItemClickListener.onSearchItemClickListener(entity);
        }
    };

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        EntityWithPath entity = getItem(position);
        // The last row's divider is made INVISIBLE rather than GONE, so it keeps its space while
        // no line shows under the final item.
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.tvName.setText(entity.getOrgName());
        holder.tvPath.setText(entity.getPathDes());
        BBGStringUtil.autoSplitTextAndPost(holder.tvName);
        BBGStringUtil.autoSplitTextAndPost(holder.tvPath);
        // Only the name is highlighted; the path text never is.
        if (!TextUtils.isEmpty(mHighLightKey)) {
            BBGStringUtil.highLight(holder.tvName, mHighLightKey);
        }

        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setTag(position);
    }

    static class EntityViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPath;
        View divider;

        EntityViewHolder(View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvPath = itemView.findViewById(R.id.tvPath);
            this.divider = itemView.findViewById(R.id.divider);
        }
    }

    public interface OnItemClickListener {
        void onSearchItemClickListener(EntityWithPath entityWithPath);
    }
}
