/*
 * Shows patrol items as a single-choice list: the chosen row gets the brand background with white
 * text, and a label's colour shows whether the item was evaluated and passed. Each row's position
 * is stored in its view tag, and one shared click listener reads it back. The listener may move
 * the highlight and redraw every row, then passes the item and position to the registered
 * OnItemSelect. setSelected and updateOnItemSelect only change fields, so a change made through
 * them shows on the next bind.
 */
package hik.business.bbg.pephone.videotask.patrolitems;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gxlog.GLog;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.ebg.video.widget.BaseRecyclerViewAdapter;

public class PatrolItemSelectAdapter extends BaseRecyclerViewAdapter<VideoTaskPatrolItem, PatrolItemSelectViewHolder> {

    /**
     * Index of the highlighted row; the default of 0 highlights the first row before any click.
     */
    private int mSelected = 0;
    /**
     * When false, a click still reaches the listener but leaves the highlight where it is.
     */
    private boolean mUpdateOnItemSelect = true;
    private OnItemSelect mListener;

    public interface OnItemSelect {
        void onItemSelect(VideoTaskPatrolItem patrolGroup, int position);
    }

    public PatrolItemSelectAdapter(Context context) {
        super(context);
    }

    public void updateOnItemSelect(boolean select) {
        this.mUpdateOnItemSelect = select;
    }

    @Override
    public PatrolItemSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_item_patrolitems, parent, false);
        return new PatrolItemSelectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PatrolItemSelectViewHolder holder, final int position) {
        VideoTaskPatrolItem item = getItem(position);
        holder.tvName.setText(item.getItemName());
        // Rows are recycled, so both branches set background and text colour to clear any
        // highlight left by an earlier row.
        if (position == mSelected) {
            //被选中
            holder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hui_brand));
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.pephone_skin_white));
        } else {
            holder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pephone_skin_white));
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_color_text_dark));
        }

        //评价显示：0未评价 1已评价
        switch (item.getIsEvaluate()) {
            case 0:
                holder.labelView.setBackGroundColor(Color.parseColor("#E0E0E0"));
                break;
            case 1:
                //评价结果显示：0未通过 1通过
                switch (item.getIsPass()) {
                    case 0:
                        holder.labelView.setBackGroundColor(ContextCompat.getColor(mContext, R.color.pephone_skin_danger));
                        break;
                    case 1:
                        holder.labelView.setBackGroundColor(ContextCompat.getColor(mContext, R.color.hui_success));
                        break;
                }
                break;
        }

        // The tag carries the position into the shared listener, so no listener is created per
        // bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (mUpdateOnItemSelect) {
                mSelected = position;
                // A full refresh repaints both the previously and the newly highlighted rows.
                notifyDataSetChanged();
            }
            if (mListener != null) {
                GLog.i("onClickListener","position: "+position);
                mListener.onItemSelect(getItem(position), position);
            }
        }
    };

    /**
     * Does not notify the adapter, so the new highlight appears only after the next refresh.
     */
    public void setSelected(int selected) {
        this.mSelected = selected;
    }

    public void setOnItemSelect(OnItemSelect listener) {
        this.mListener = listener;
    }
}
