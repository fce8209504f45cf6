/*
 * Binds each video task record to one list row: the task name, start date, percentage, remaining
 * time, three counters and a status badge whose text and background follow the numeric status.
 * Only the first row gets a 12dp top margin, which leaves a gap above the list.
 */
package hik.business.bbg.pephone.videotask.tasklist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;

class VideoTaskAdapter extends BaseRecyclerViewAdapter<VideoTaskListBean, VideoTaskViewHolder> {
    @Override
    public VideoTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row RecyclerView.LayoutParams,
        // which the margin code in onBindViewHolder checks for and edits.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_item, parent, false);
        return new VideoTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoTaskViewHolder holder, int position) {
        // Margins are set on every bind, not only for position 0, because rows are recycled: a
        // view first bound at position 0 would keep its 12dp top margin when reused lower down
        // unless it is reset to zero here.
        if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                layoutParams.setMargins(0, SizeUtils.dp2px(12), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(layoutParams);
        }
        VideoTaskListBean item = getItem(position);

        holder.tvName.setText(item.getTaskName());
        holder.tvDate.setText(item.getStartDate());
        // The percent value is shown with a "%" suffix, so 45 shows as "45%".
        holder.tvPercent.setText(item.getPercent() + "%");
        holder.tvTimeRemaining.setText(item.getTimeRemain());
        holder.tvFinishCount.setText(String.valueOf(item.getCompleteNum()));
        holder.tvIngCount.setText(String.valueOf(item.getProgressNum()));
        holder.tvNotStartedCount.setText(String.valueOf(item.getUnStartNum()));
        switch (item.getStatus()) {
            case 1://进行中
                holder.tvState.setText("进行中");
                holder.tvState.setBackgroundResource(R.drawable.pephone_videotask_bg_state_ing);
                break;
            case 2://已完成
                holder.tvState.setText("已完成");
                holder.tvState.setBackgroundResource(R.drawable.pephone_videotask_bg_state_finish);
                break;
            // Every status other than 1 or 2, including 3 or any unexpected code, ends up here and
            // gets the third label with the not-started background.
            default:
                holder.tvState.setText("已过期");
                holder.tvState.setBackgroundResource(R.drawable.pephone_videotask_bg_state_notstarted);
                break;
        }
    }

    /**
     * The context goes to the base adapter, which keeps it as mContext for inflating rows.
     */
    VideoTaskAdapter(Context context) {
        super(context);
    }
}
