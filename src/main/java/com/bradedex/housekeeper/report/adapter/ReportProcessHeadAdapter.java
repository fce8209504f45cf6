/*
 * Binds the nodes of a report's processing flow, one row per NodeLocationListBean, into
 * item_processing_head rows. Each row shows the node's name and time, plus an icon picked by the
 * node name. The icon and the connector line are in color when the node has been passed through or
 * is current, and in a gray variant otherwise. The row's position in the adapter's data decides
 * which spacer views keep their space and whether a connector line follows the node. That is why
 * setData reads getDataPosition and getAllData together.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

//处理流程 流程节点
public class ReportProcessHeadAdapter extends RecyclerArrayAdapter<ReportLogHistoryBean.NodeLocationListBean> {

    private Context context;

    /**
     * The context is passed on to RecyclerArrayAdapter and also kept in the context field.
     */
    public ReportProcessHeadAdapter(Context mContext) {
        super(mContext);
        this.context=mContext;
    }

    /**
     * Every viewType gets the same holder type, so all rows share one layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ReportProcessHeadHolder holder = new ReportProcessHeadHolder(parent);
        return holder;
    }

    /**
     * Holder for one flow node; the ButterKnife-bound fields below are filled when the constructor
     * runs.
     */
    public class ReportProcessHeadHolder extends BaseViewHolder<ReportLogHistoryBean.NodeLocationListBean> {
        @BindView(R.id.view_start)
        View viewStart;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_circle)
        ImageView viewCircle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_end)
        View viewEnd;
        @BindView(R.id.line)
        ImageView line;
        /**
         * Inflates item_processing_head into parent, then binds the annotated fields to itemView.
         * Binding has to happen here, before any setData call, because setData uses every one of
         * these views.
         */
        public ReportProcessHeadHolder(ViewGroup parent) {
            super(parent, R.layout.item_processing_head);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from bean. The icon and line images come from the switch, and spacer and
         * line visibility come from the row position.
         */
        @Override
        public void setData(ReportLogHistoryBean.NodeLocationListBean bean) {
            super.setData(bean);
            tvContent.setText(bean.nodeName);
            tvTime.setText(bean.nodeTime);

            // The name is read back from the view and trimmed, so a nodeName with surrounding
            // spaces still matches its case. A name that matches no case leaves viewCircle and
            // line with whatever images they already hold.
            String nodeName = tvContent.getText().toString().trim();
            switch (nodeName){
                case "发起报事":
                    // A node counts as reached when either flag is set. Reached nodes use the
                    // colored icon and icon_record_line; otherwise both switch to their gray
                    // resources.
                    if(bean.through || bean.current){
                        viewCircle.setImageResource(R.mipmap.ic_setup);
                        line.setImageResource(R.mipmap.icon_record_line);
                    }else{
                        viewCircle.setImageResource(R.mipmap.ic_setup_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "已接单/分派":
                    if(bean.through || bean.current){
                        viewCircle.setImageResource(R.mipmap.ic_order);
                        line.setImageResource(R.mipmap.icon_record_line);
                    }else{
                        viewCircle.setImageResource(R.mipmap.ic_order_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "处理中":
                    if(bean.through || bean.current){
                        viewCircle.setImageResource(R.mipmap.ic_processing);
                        line.setImageResource(R.mipmap.icon_record_line);
                    }else{
                        viewCircle.setImageResource(R.mipmap.ic_processing_gray);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "回访":
                    if(bean.through || bean.current){
                        viewCircle.setImageResource(R.mipmap.ic_return_visit);
                        line.setImageResource(R.mipmap.icon_record_line);
                    }else{
                        viewCircle.setImageResource(R.mipmap.ic_return_visit_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "归档":
                    if(bean.through || bean.current){
                        viewCircle.setImageResource(R.mipmap.ic_rchive);
                        line.setImageResource(R.mipmap.icon_record_line);
                    }else{
                        viewCircle.setImageResource(R.mipmap.ic_rchive_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "计划结束":
                    if(bean.through || bean.current){
                        viewCircle.setImageResource(R.mipmap.ic_end);
                        line.setImageResource(R.mipmap.icon_record_line);
                    }else{
                        viewCircle.setImageResource(R.mipmap.ic_end_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "废弃":
                    if(bean.through || bean.current){
                        viewCircle.setImageResource(R.mipmap.ic_discard);
                        line.setImageResource(R.mipmap.icon_record_line);
                    }else{
                        viewCircle.setImageResource(R.mipmap.ic_discard_gray);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
            }
            // First row: viewStart is INVISIBLE, so it keeps its space, viewEnd is removed, and
            // the connector line shows. With a single item this branch wins over the last-row
            // check, so that lone row keeps its line.
            if (getDataPosition() == 0) {
                viewStart.setVisibility(View.INVISIBLE);
                viewEnd.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            } else if (getDataPosition() == getAllData().size() - 1) {
                viewStart.setVisibility(View.GONE);
                viewEnd.setVisibility(View.INVISIBLE);
                line.setVisibility(View.GONE);
            } else {
                viewStart.setVisibility(View.GONE);
                viewEnd.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
