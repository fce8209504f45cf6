/*
 * Binds patrol task rows: the name, a circular progress bar coloured by completion, the creation
 * time and an overdue marker. mContext and mDataList come from BaseRecyclerViewAdapter, and
 * TaskFragment fills the list through reset and addAll. ViewHolder looks up each row's child views
 * once, and binds reuse them.
 */
package hik.business.bbg.pephone.task;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.TaskListBean;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.DateUtils;
import hik.business.bbg.pephone.commonlib.widget.loading.CircleProgressBar;

class TaskListAdapter extends BaseRecyclerViewAdapter<TaskListBean, TaskListAdapter.ViewHolder> {
    /**
     * Computed once, when the class loads, from 10 dp. It is used only as the first row's top
     * margin.
     */
    private static final int DP_20_TO_PX = SizeUtils.dp2px(10);
    /**
     * This pattern matches createTime values from the server. TaskFragment reuses it when building
     * the sub-title for the sub-task screen.
     */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public TaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_tastlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskListBean data = mDataList.get(position);
        // A null entry returns early, so the recycled holder keeps showing whatever row it last
        // displayed.
        if (data == null) {
            return;
        }
        holder.tvName.setText(data.getName());
        // The cast drops any fraction, so 99.9 becomes 99 and stays in the in-progress colour.
        int percent = (int) data.getPercent();
        if (percent == 100) {
            holder.tvState.setVisibility(View.VISIBLE);
            // The start and end colours are the same, which gives a single-colour ring. Both
            // branches set every view they touch, so a recycled holder does not keep the finished
            // state.
            holder.circleProgressBar.setProgressStartColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_color_task_finish));
            holder.circleProgressBar.setProgressEndColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_color_task_finish));
        } else {
            holder.tvState.setVisibility(View.GONE);
            holder.circleProgressBar.setProgressStartColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_color_task_doing));
            holder.circleProgressBar.setProgressEndColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_color_task_doing));
        }
        holder.circleProgressBar.setProgress(percent);
        holder.tvTime.setText(DateUtils.formatTime(data.getCreateTime(), SERVER_DATE_FORMAT));
        // Status 3 hides the progress ring and shows ivOverDate instead. INVISIBLE keeps the
        // ring's space so the layout does not shift.
        if (data.getStatus() == 3) {
            holder.rlProgress.setVisibility(View.INVISIBLE);
            holder.ivOverDate.setVisibility(View.VISIBLE);
        } else {
            holder.rlProgress.setVisibility(View.VISIBLE);
            holder.ivOverDate.setVisibility(View.GONE);
        }
        // Margins are set on every bind because holders are recycled. Without the reset, a holder
        // first used at position 0 would carry its top gap to other rows.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).setMargins(0, DP_20_TO_PX, 0, 0);
        } else {
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleProgressBar circleProgressBar;
        TextView tvName;
        TextView tvTime;
        ImageView ivOverDate;
        View root;
        TextView tvState;
        View rlProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            circleProgressBar = itemView.findViewById(R.id.circleProgressBar);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivOverDate = itemView.findViewById(R.id.ivOverDate);
            root = itemView.findViewById(R.id.root);
            tvState = itemView.findViewById(R.id.tvState);
            rlProgress = itemView.findViewById(R.id.rlProgress);
        }
    }
}
