/*
 * Draws a vertical timeline of a report's processing steps in the order of the list it was given.
 * The first row is its own view type: it hides the connector line above its dot and uses the
 * first-dot drawable. Every other row shows the line and the normal dot. Each ViewHolder looks up
 * its views once, and bindHolder fills in the time, step name, user and an optional remark block.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.entity.ReportProgressDetailEntity;
import com.bradedex.housekeeper.report.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class TraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    private LayoutInflater inflater;
    private List<ReportProgressDetailEntity.AllProcessingProgressDao> traceList;

    /**
     * The list is kept by reference, so later changes to it need a notify call before they appear.
     */
    public TraceListAdapter(Context context, List<ReportProgressDetailEntity.AllProcessingProgressDao> traceList) {
        this.inflater = LayoutInflater.from(context);
        this.traceList = traceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item_trace layout; they differ only in what
        // onBindViewHolder sets afterwards.
        return new ViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Each branch sets the line visibility and dot explicitly because a recycled holder may
        // last have been bound as the other type. INVISIBLE rather than GONE keeps the line's
        // space, so the first dot lines up with the rest.
        if(getItemViewType(position)==TYPE_TOP){
            viewHolder.tvTopLine.setVisibility(View.INVISIBLE);
            viewHolder.tvAcceptTime.setTextColor(0xff999999);
            viewHolder.tvAcceptStation.setTextColor(0xffD71438);
            viewHolder.tvDot.setBackgroundResource(R.drawable.time_line_dot_first);

        }else if(getItemViewType(position)==TYPE_NORMAL){
            viewHolder.tvTopLine.setVisibility(View.VISIBLE);
            viewHolder.tvAcceptTime.setTextColor(0xff999999);
            viewHolder.tvAcceptStation.setTextColor(0xffD71438);
            viewHolder.tvDot.setBackgroundResource(R.drawable.time_line_dot_normal);
        }
        viewHolder.bindHolder(traceList.get(position));
    }

    //返回item的总数
    @Override
    public int getItemCount() {
        return traceList.size();
    }

    //返回一种item的类型 TYPE_TOP最前面，TYPE_NORMAL中间
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is TYPE_TOP, so a one-item list shows just the top row.
        if (position==0){
            return TYPE_TOP;
        }
        return TYPE_NORMAL;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTopLine;
        private TextView tvDot;
        private TextView tvAcceptTime;
        private TextView tvUserName;
        private TextView tvAcceptStation;
        private TextView tvAdjustContent;
        private TextView tvAdjust;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAcceptTime = (TextView) itemView.findViewById(R.id.tvAcceptTime);
            tvAcceptStation = (TextView) itemView.findViewById(R.id.tvAcceptStation);
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            tvDot = (TextView) itemView.findViewById(R.id.tvDot);
            tvAdjustContent=itemView.findViewById(R.id.tv_adjust_content);
            tvUserName=itemView.findViewById(R.id.tvUserName);
            tvAdjust=itemView.findViewById(R.id.tv_adjust);
        }

        //在绑定viewHolder的控件时，判断是否需要显示调整信息的布局
        void bindHolder(ReportProgressDetailEntity.AllProcessingProgressDao traceItem) {
            // The raw creation time is turned into a Date by TimeUtils.string2Date and then shown
            // time first, followed by the date with slashes.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss yyyy/MM/dd");
            String time=sdf.format(TimeUtils.string2Date(traceItem.getReportCreateTime()));
            this.tvAcceptTime.setText(time);
            this.tvAcceptStation.setText(traceItem.getProcessingProgressName());
            this.tvUserName.setText(traceItem.getUserName());
            // TextUtils.isEmpty treats null and "" alike, so a missing remark hides both the label
            // and its content. Visibility is set either way because holders are reused.
            if(TextUtils.isEmpty(traceItem.getRemark())){
                tvAdjustContent.setVisibility(View.GONE);
                tvAdjust.setVisibility(View.GONE);
            }else {
                tvAdjustContent.setVisibility(View.VISIBLE);
                tvAdjust.setVisibility(View.VISIBLE);
                tvAdjustContent.setText(traceItem.getRemark());
            }
        }
    }
}
