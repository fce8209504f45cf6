/*
 * Shows a project's state records as a vertical timeline, where each row holds a date, time, state
 * name, record text and a dot with connecting lines. All rows share one layout, and the view type
 * derived from the row's position decides which connector lines are visible and which dot is
 * drawn. A link for adding a receiving account appears only on signed (已签约) records, and only when
 * the adapter was built with type 1 and showAddAccount set. Taps on that link are passed to the
 * registered OnItemClickListener with the row position.
 */
package com.bradedex.housekeeper.development.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.ProjectStateRecordListBean;

import java.util.List;

public class ProjectStateRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in; getItemCount and the last-row check read its current size.
     */
    private List<ProjectStateRecordListBean> traceList;
    private LayoutInflater inflater;
    private static final int TYPE_TOP = 0;//第一个item布局
    private static final int TYPE_NORMAL = 1;//中间的item布局
    private static final int TYPE_BOTTOM = 2;//最后一个item布局
    /**
     * Both showAddAccount and type are handed to every holder, where together they gate the
     * add-account link in bindHolder.
     */
    private boolean showAddAccount;
    private int type;
    /**
     * Stays null until set, and taps on the link are ignored while no listener is registered.
     */
    private OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        //点击事件
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProjectStateRecordAdapter(Context context, List<ProjectStateRecordListBean> childRecordList, boolean showAddAccount, int type) {
        this.inflater = LayoutInflater.from(context);
        this.traceList = childRecordList;
        this.showAddAccount = showAddAccount;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here: every row inflates the same layout, and the type only changes
        // line visibility and the dot in onBindViewHolder.
        return new ViewHolder(inflater.inflate(R.layout.item_project_state_record_trace, parent, false), showAddAccount, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first row hides its upper line and the last row hides its lower line. Both ends use
        // the first-dot drawable, while middle rows use the normal one.
        if (getItemViewType(position) == TYPE_TOP) {//类型为第一个item，隐藏头部线条
            viewHolder.tvTopLine.setVisibility(View.INVISIBLE);
            viewHolder.tvBottom.setVisibility(View.VISIBLE);
            viewHolder.tvDot.setBackgroundResource(R.drawable.time_line_dot_first);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            viewHolder.tvTopLine.setVisibility(View.VISIBLE);
            viewHolder.tvBottom.setVisibility(View.VISIBLE);
            viewHolder.tvDot.setBackgroundResource(R.drawable.time_line_dot_normal);
        } else if (getItemViewType(position) == TYPE_BOTTOM) {//类型为最后一个item，隐藏尾部线条
            viewHolder.tvTopLine.setVisibility(View.VISIBLE);
            viewHolder.tvBottom.setVisibility(View.INVISIBLE);
            viewHolder.tvDot.setBackgroundResource(R.drawable.time_line_dot_first);
        }

        viewHolder.bindHolder(traceList.get(position));

        // The listener is set again on every bind, replacing the one from the row's previous item,
        // and reports the position captured at this bind.
        viewHolder.tvAddAccount.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return traceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested before the last index, so a one-item list gets TYPE_TOP and never
        // TYPE_BOTTOM.
        if (position == 0) {//第一个item使用头部布局
            return TYPE_TOP;
        } else if (position == traceList.size() - 1) {//最后一个item使用尾部布局
            return TYPE_BOTTOM;
        } else { //中间的item使用通用布局
            return TYPE_NORMAL;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tvTime;
        private TextView tvTopLine;
        private TextView tvDot;
        private TextView tvBottom;
        private TextView tvAdjustContent;
        private TextView tvAdjust;
        private TextView tvAddAccount;

        private boolean showAddAccount;
        private int type;
        public ViewHolder(View itemView, boolean showAddAccount, int type) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            tvDot = (TextView) itemView.findViewById(R.id.tvDot);
            tvBottom = (TextView) itemView.findViewById(R.id.tvBottom);
            tvAdjustContent = (TextView) itemView.findViewById(R.id.tv_adjust_content);
            tvAdjust = (TextView) itemView.findViewById(R.id.tv_adjust);
            tvAddAccount = (TextView) itemView.findViewById(R.id.tv_add_account);


            // setFlags replaces the paint's flags rather than adding to them, so anti-aliasing is
            // switched back on right after the underline is set.
            tvAddAccount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvAddAccount.getPaint().setAntiAlias(true);//抗锯齿

            this.showAddAccount = showAddAccount;
            this.type = type;
        }

        void bindHolder(ProjectStateRecordListBean mTrace) {
            // createTime is read as a date and a time separated by a space, as in yyyy-MM-dd
            // HH:mm:ss, and the row shows MM-dd and HH:mm. A part that does not split into exactly
            // three pieces leaves its text view unchanged.
            String data = mTrace.getCreateTime();
            //日期
            if (!TextUtils.isEmpty(data)) {
                String[] date = data.split(" ");
                String[] dates = date[0].split("-");
                if (dates.length == 3) {
                    data = dates[1] + "-" + dates[2];
                    tvDate.setText(data);
                }
                String[] times = date.length > 1 ? date[1].split(":") : new String[0];
                if (times.length == 3) {
                    data = times[0] + ":" + times[1];
                    tvTime.setText(data);
                }
            }
            tvAdjust.setText(mTrace.getStateName());
            tvAdjustContent.setText(mTrace.getRecordInfo());

            // The link shows only when type is 1, the record state is 已签约 and showAddAccount is
            // true. Every other combination hides it, which also clears a link left on a reused
            // row.
            if (type == 1){
                if (TextUtils.equals(mTrace.getStateName() , "已签约") && showAddAccount){
                    tvAddAccount.setVisibility(View.VISIBLE);
                }else {
                    tvAddAccount.setVisibility(View.GONE);
                }
            }else {
                tvAddAccount.setVisibility(View.GONE);
            }

        }
    }
}
