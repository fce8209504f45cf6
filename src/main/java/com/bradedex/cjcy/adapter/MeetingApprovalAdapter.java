/*
 * Renders a meeting's approval flow as a vertical timeline, with one row for each
 * InitialMeetingFlowInfoVoListBean. The base adapter calls onCreateCustomerViewHolder to build a
 * row, then onBindCustomerViewHolder passes the item at that position to ViewHolder.setData.
 * setData fills in the approver name and time and hides the dashed connector that would stick out
 * past either end of the list. It shows the remark label and text only when a remark exists, and
 * turns the approveStatus code into a label. Any status code not listed, including null, is drawn
 * as a refusal, which swaps the timeline line for the refusal image.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ess.filepicker.util.UiUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.InitialMeetingFlowInfoVoListBean;
import com.bradedex.cjcy.pop.DensityUtil;
import com.bradedex.cjcy.widget.VerticalDashView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.util.StringUtil;

/**
 * 审批流程页adapter(例会流程)
 */
public class MeetingApprovalAdapter extends AFinalRecyclerViewAdapter<InitialMeetingFlowInfoVoListBean,MeetingApprovalAdapter.ViewHolder > {

    public MeetingApprovalAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the root of
        // item_meeting_approval are not resolved against the RecyclerView.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_meeting_approval,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder)holder).setData(position,getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        VerticalDashView viewTop;
        View viewLine;
        VerticalDashView viewBottom;
        TextView tvApprovalName;
        TextView tvApprovalState;
        TextView tvApproval;
        TextView tvapprovalOpinion;
        TextView tvApprovalTime;
        ImageView imageView;
        View viewProcessBottom;
        ViewGroup.LayoutParams lineParams;
        int imageVisibility;

        public ViewHolder(View itemView) {
            super(itemView);
            viewLine=itemView.findViewById(R.id.view);
            viewTop=itemView.findViewById(R.id.vd_top);
            imageView= itemView.findViewById(R.id.iv_approval_refuse);
            viewBottom=itemView.findViewById(R.id.vd_bottom);
            tvApprovalTime=itemView.findViewById(R.id.tv_approval_time);
            tvApprovalName=itemView.findViewById(R.id.tv_approval_name);
            tvApprovalState= itemView.findViewById(R.id.tv_approval_state);
            tvApproval=itemView.findViewById(R.id.tv_approval);
            tvapprovalOpinion= itemView.findViewById(R.id.tv_approval_opinion);
            viewProcessBottom=itemView.findViewById(R.id.view_process_bottom);
            lineParams=viewLine.getLayoutParams();
            imageVisibility=imageView.getVisibility();
        }

        /**
         * The row's position in the list decides which connector ends are drawn. The status code
         * decides the label and, for some codes, the image and line layout.
         */
        public void setData(int position, InitialMeetingFlowInfoVoListBean item) {
            tvApprovalTime.setText(item.getApproveTime());
            // Concatenating with "" turns a null name into the text "null" instead of passing null
            // to setText.
            tvApprovalName.setText(item.getApproverName()+"");
             // The first row has nothing above it, so the top dash is hidden. A copy of the line's
             // layout params gets a 20 dp top margin, and its other margins are set to 0.
             if (position==0){
                viewTop.setVisibility(View.GONE);
                 viewBottom.setVisibility(View.VISIBLE);
                 RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(lineParams);
                 layoutParams.setMargins(0, UiUtils.dpToPx(m_Context,20),0,0);
                 viewLine.setLayoutParams(layoutParams);
             }else if (position==(getItemCount()-1)){
                 viewTop.setVisibility(View.VISIBLE);
                 viewBottom.setVisibility(View.GONE);
                 viewLine.setLayoutParams(lineParams);
             }else {
                 viewTop.setVisibility(View.VISIBLE);
                 viewBottom.setVisibility(View.VISIBLE);
                 viewLine.setLayoutParams(lineParams);
            }

            // The "opinion" label and the remark text are always shown or hidden together.
            if (StringUtil.isEmpty(item.getApproveRemark())){
                tvApproval.setVisibility(View.GONE);
                tvapprovalOpinion.setVisibility(View.GONE);
            }else {
                tvApproval.setVisibility(View.VISIBLE);
                tvapprovalOpinion.setVisibility(View.VISIBLE);
                tvapprovalOpinion.setText(item.getApproveRemark());
            }

            // Code "2" is labelled 提交记录 (submission record) and also sets the refusal image's top
            // margin to 18 dp.
            viewLine.setVisibility(View.VISIBLE);
            viewProcessBottom.setVisibility(View.VISIBLE);
            imageView.setVisibility(imageVisibility);
            if ("2".equals(item.getApproveStatus())){
                tvApprovalState.setText("提交记录");
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.topMargin= DensityUtil.dip2px(m_Context, 18);
                imageView.setLayoutParams(layoutParams);
            }else if ("3".equals(item.getApproveStatus())){
                tvApprovalState.setText("审批通过");
            }else if ("1".equals(item.getApproveStatus())){
                tvApprovalState.setText("待审核");
            }else if ("0".equals(item.getApproveStatus())){
                tvApprovalState.setText("审核中");
            }else if("4".equals(item.getApproveStatus())){
                tvApprovalState.setText("提交记录");
            }else if("6".equals(item.getApproveStatus())){
                tvApprovalState.setText("超时重启");
            } else{
                tvApprovalState.setText("拒绝");
                 viewLine.setVisibility(View.GONE);
                 imageView.setVisibility(View.VISIBLE);
                 viewProcessBottom.setVisibility(View.GONE);
                 RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                 layoutParams.topMargin= DensityUtil.dip2px(m_Context, -3);
                 imageView.setLayoutParams(layoutParams);
            }
        }
    }
}
