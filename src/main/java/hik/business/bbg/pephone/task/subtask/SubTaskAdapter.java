/*
 * Shows sub-tasks as rows with a name, a circular progress bar and a state label, and lets live
 * percent updates change single rows. The activity fills the adapter once through addAll, then
 * calls update whenever a refreshed percent arrives. update edits the stored bean in place and
 * asks the RecyclerView to rebind only that row. The rebind runs onBindViewHolder again, which
 * works out the bar colour, the label text and the label visibility from the bean.
 */
package hik.business.bbg.pephone.task.subtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.SubTaskListBean;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.loading.CircleProgressBar;

class SubTaskAdapter extends BaseRecyclerViewAdapter<SubTaskListBean, SubTaskAdapter.ViewHolder> {
    SubTaskAdapter(Context context) {
        super(context);
    }

    /**
     * Scans rows in order and changes only the first bean whose uuid equals the given one, then
     * stops. An empty or null uuid never matches, so nothing changes and no row is redrawn.
     */
    public void update(String uuid, int percent, int status) {
        for (int i = 0; i < getItemCount(); i++) {
            SubTaskListBean listBean = getItem(i);
            if (!TextUtils.isEmpty(uuid) && listBean != null && listBean.getUuid().equals(uuid)) {
                listBean.setPercent(percent);
                listBean.setStatus(status);
                notifyItemChanged(i);
                break;
            }

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_sub_task_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubTaskListBean listBean = mDataList.get(position);
        if (listBean == null) {
            return;
        }
        holder.tvName.setText(listBean.getName());
        float percent = listBean.getPercent();
        // Only exactly 100 counts as finished and gets the finish colour at both ends of the bar;
        // any other value, such as 99, gets the in-progress colour.
        if (percent == 100) {
            holder.tvState.setText(R.string.bbg_pephone_task_finish);
            holder.circleProgressBar.setProgressStartColor(ContextCompat.getColor(mContext,
                    R.color.bbg_pephone_color_task_finish));
            holder.circleProgressBar.setProgressEndColor(ContextCompat.getColor(mContext,
                    R.color.bbg_pephone_color_task_finish));
        } else {
            holder.circleProgressBar.setProgressStartColor(ContextCompat.getColor(mContext,
                    R.color.bbg_pephone_color_task_doing));
            holder.circleProgressBar.setProgressEndColor(ContextCompat.getColor(mContext,
                    R.color.bbg_pephone_color_task_doing));
        }
        // The cast truncates, so a percent of 42.9 is drawn as 42.
        holder.circleProgressBar.setProgress((int) percent);
        //未开始状态
        if (listBean.getStatus() == 4) {
            holder.tvState.setText(R.string.bbg_pephone_task_not_start);
        }
        // Visibility is set on every bind because holders are recycled. A row at 50 percent with
        // status 1 hides the label, so any text left over from an earlier row is never seen.
        if (percent == 100 || listBean.getStatus() == 4) {
            holder.tvState.setVisibility(View.VISIBLE);
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleProgressBar circleProgressBar;
        TextView tvName;
        TextView tvState;
        ImageView ivOverDate;

        public ViewHolder(View itemView) {
            super(itemView);
            circleProgressBar = itemView.findViewById(R.id.circleProgressBar);
            tvName = itemView.findViewById(R.id.tvName);
            tvState = itemView.findViewById(R.id.tvNotStart);
            ivOverDate = itemView.findViewById(R.id.ivOverDate);
        }
    }
}
