/*
 * Binds task rows, highlighting the search key inside each task name and showing a status badge.
 * setSearchKey stores the key and redraws every row. bindViewHolder colours the matches, maps the
 * status code to a label and background, and attaches the click listener.
 */
package hik.business.bbg.pephone.statistics.task;

import android.content.Context;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;
import hik.business.bbg.pephone.commonlib.utils.StringFormatUtils;

public class TaskListAdapter extends RecyclerAdapter<StatisticsTaskBean> {

    private String searchKey;

    public TaskListAdapter(Context context) {
        super(context);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // Redraws all rows so that items already shown pick up the new highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_task_list_item;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, int viewType, StatisticsTaskBean item) {
        CharSequence taskName = StringFormatUtils.formatSameStr(item.getName(), searchKey, mContext.getResources().getColor(R.color.pephone_search_match));

        holder.setText(R.id.item_task_name, taskName);

        int stateValue = item.getTaskStatus();

        TextView textView = (TextView) holder.$(R.id.item_task_state);
        // Codes 0, 1 and 2 map to the processing, finished and out backgrounds; any other code
        // sets neither text nor background.
        switch (stateValue) {
            case 0:
                textView.setText("进行中");
                textView.setBackgroundResource(R.drawable.bbg_pephone_task_status_processing);
                break;
            case 1:
                textView.setText("已完成");
                textView.setBackgroundResource(R.drawable.bbg_pephone_task_status_finish);
                break;
            case 2:
                textView.setText("已过期");
                textView.setBackgroundResource(R.drawable.bbg_pephone_task_status_out);
                break;
            default:
        }

        // The listener is checked at bind time, so rows bound before one is registered get no
        // click handler until they are bound again.
        if (mOnItemClickListener == null)
            return;
        holder.itemView.setOnClickListener((v) -> mOnItemClickListener.onItemClick(holder.itemView, position, item, viewType));
    }
}
