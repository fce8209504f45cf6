/*
 * Binds EntityWithPath search results into the same row layout as the picker list, optionally
 * highlights a keyword in the names, and reports a tapped item to a single listener. Row positions
 * are stored in view tags so that one shared click listener can find the item.
 */
package hik.business.bbg.pephone.video.entityselect;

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

class VideoPatrolEntityAdapter extends BaseRecyclerViewAdapter<EntityWithPath, VideoPatrolEntityAdapter.EntityViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Rows that have no position tag, or taps made while no listener is set, are ignored.
     */
    private View.OnClickListener onClickListener = view -> {
        Integer pos = (Integer)view.getTag();
        if (pos != null) {
            EntityWithPath data = getItem(pos);
            if (onItemClickListener != null) {
                onItemClickListener.onSearchItemClickListener(data);
            }
        }
    };
    /**
     * Null or empty turns highlighting off. It is read only while binding, so rows already on
     * screen change only after they are rebound.
     */
    private String mHighLightKey;

    public interface OnItemClickListener {
        void onSearchItemClickListener(EntityWithPath data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    VideoPatrolEntityAdapter(Context context) {
        super(context);
    }

    public void setHighLightKey(String highLightKey) {
        mHighLightKey = highLightKey;
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_videopatrol_item_entity, parent, false);
        return new EntityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        EntityWithPath data = getItem(position);
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.tvName.setText(data.getOrgName());
        holder.tvPath.setText(data.getPathDes());
        BBGStringUtil.autoSplitTextAndPost(holder.tvName);
        BBGStringUtil.autoSplitTextAndPost(holder.tvPath);

        // The highlight is applied after the name text is set, and only when the key is non-empty.
        if (!TextUtils.isEmpty(mHighLightKey)) {
            BBGStringUtil.highLight(holder.tvName, mHighLightKey);
        }
        holder.itemView.setOnClickListener(onClickListener);
        // The tag is rewritten on every bind because holders are recycled.
        holder.itemView.setTag(position);
    }

    /**
     * Finds the same name, path and divider views as the picker's VH.
     */
    static class EntityViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPath;
        View divider;

        public EntityViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPath = itemView.findViewById(R.id.tvPath);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
