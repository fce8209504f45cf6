/*
 * Renders approval records as list rows and sends a tap on a row to the detail screen that matches
 * the record's node and content ids. Each bind calls ViewHolder.setContent. It parses nodeId and
 * contentId, builds the row title from the lookup helpers, fills the theme label and value for
 * that node/content pair, and installs a click handler. One adapter-wide flag, isHanding, decides
 * whether the status, result, approval-time and end-time sections are shown, and it is forwarded
 * to every detail screen. setHanding redraws all rows so a new value takes effect at once.
 */
package com.bradedex.cjcy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.activity.ApprovalDetailActivity;
import com.bradedex.cjcy.activity.BargainHouseProcessActivity;
import com.bradedex.cjcy.activity.CheckApprovalActivity;
import com.bradedex.cjcy.activity.EnterCheckApprovalDetailActivity;
import com.bradedex.cjcy.activity.InformationHandOverApprovalActivity;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.ApprovalListBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * 审批
 */
public class ApprovalAdapter extends AFinalRecyclerViewAdapter<ApprovalListBean.DataBean.ResultDataBean.FlowRunningFinishListBean, ApprovalAdapter.ViewHolder> {

    /**
     * Shared by every row. When false, setContent hides the result and time sections and skips
     * status binding. Click handlers read the current value when the tap happens, so it is passed
     * on as an extra.
     */
    private boolean isHanding = false;

    /**
     * Takes an Activity rather than a plain Context because the row click handlers start screens
     * through the inherited m_Activity.
     */
    public ApprovalAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding the view to it twice.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_approval, parent, false));
    }

    /**
     * Delegates all row binding to ViewHolder.setContent with the item at this position.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * The full refresh is needed because every visible row's section visibility depends on this
     * flag. Without it, rows already on screen keep the old layout until they are rebound.
     */
    public void setHanding(boolean handing) {
        isHanding = handing;
        notifyDataSetChanged();
    }

    /**
     * Maps approval status codes 0–6 to their labels. Any other value leaves the view's text as it
     * already was.
     */
    private void setApproveStatus(TextView tvStatue, int intValue) {
        switch (intValue) {
            case 0:
                tvStatue.setText("审核中");
                break;
            case 1:
                tvStatue.setText("待审核");
                break;
            case 2:
                tvStatue.setText("未通过");
                break;
            case 3:
                tvStatue.setText("已通过");
                break;
            case 4:
                tvStatue.setText("初始化");
                break;
            case 5:
                tvStatue.setText("自动拒绝");
                break;
            case 6:
                tvStatue.setText("超时重启");
                break;
        }
    }

    /**
     * Maps nodeId 1–5 to the node name used before the dash in both the row title and the detail
     * screen titles. Unknown ids give an empty string.
     */
    private String getTitle(int nodeId) {
        String title = "";
        switch (nodeId) {
            case 1:
                title = "启动会";
                break;
            case 2:
                title = "进场查验";
                break;
            case 3:
                title = "预点评";
                break;
            case 4:
                title = "交房点评";
                break;
            case 5:
                title = "资料交接及用印";
                break;
        }
        return title;
    }

    /**
     * Maps contentId 9–16 to the suffix after the dash in the row title. Both 10 and unknown ids
     * give an empty string, so node 2 with content 10 shows the node name followed by a bare dash.
     */
    private String getTvTitle(int nodeId) {
        String title = "";
        switch (nodeId) {
            case 9:
                title = "会议纪要";
                break;
            case 10:
                title = "";
                break;

            case 11:
               title = "资料";
                break;
            case 12:
                title = "查验";
                break;
            case 13:
                title = "资料";
                break;
            case 14:
                title = "移交";
                break;
            case 15:
                title = "会议纪要";
                break;
            case 16:
                title = "资料";
                break;
        }
        return title;
    }

    /**
     * Maps contentId to the approval kind appended to detail screen titles and is used only by the
     * click handler. Several ids share one label: 10, 11, 13 and 16 give the same text, and so do
     * 9 and 15.
     */
    private String getTitleName(int nodeId) {
        String title = "";
        switch (nodeId) {
            case 9:

                title = "会议审批";
                break;
            case 10:
            case 11:
            case 13:
            case 16:
                title = "资料审批";
                break;

            case 12:
                title = "查验审批";
                break;
            case 14:
                title = "移交审批";
                break;
            case 15:
                title = "会议审批";
                break;
        }
        return title;
    }

    /**
     * Holds one row's views. ButterKnife assigns the annotated fields during construction.
     */
    protected class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_result)
        View viewResult;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.llyt_result)
        LinearLayout llytResult;
        @BindView(R.id.view_approval_time)
        View viewApprovalTime;
        @BindView(R.id.tv_approval_time)
        TextView tvApprovalTime;
        @BindView(R.id.llyt_approval_time)
        LinearLayout llytApprovalTime;
        @BindView(R.id.view_end_time)
        View viewEndTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_theme_title)
        TextView tvThemeTitle;
        @BindView(R.id.llyt_end_time)
        LinearLayout llytEndTime;

        /**
         * The fields stay null until bind runs, so setContent must only be called after
         * construction completes.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind of a possibly recycled holder, so each visibility and text it manages
         * is set again here.
         */
        private void setContent(ApprovalListBean.DataBean.ResultDataBean.FlowRunningFinishListBean bean, int po) {
            if (!isHanding) {
                viewApprovalTime.setVisibility(View.GONE);
                viewEndTime.setVisibility(View.GONE);
                viewResult.setVisibility(View.GONE);
                llytApprovalTime.setVisibility(View.GONE);
                llytEndTime.setVisibility(View.GONE);
                llytResult.setVisibility(View.GONE);
            } else {
                viewApprovalTime.setVisibility(View.VISIBLE);
                viewEndTime.setVisibility(View.VISIBLE);
                viewResult.setVisibility(View.VISIBLE);
                llytApprovalTime.setVisibility(View.VISIBLE);
                llytEndTime.setVisibility(View.VISIBLE);
                llytResult.setVisibility(View.VISIBLE);
                // getApproveStatus must be a numeric string. Integer.valueOf throws
                // NumberFormatException for null or non-numeric text.
                int approveStatus = Integer.valueOf(bean.getApproveStatus());
                setApproveStatus(tvStatue, approveStatus);
                setApproveStatus(tvResult, approveStatus);
            }
            // Both ids must be numeric strings for the same reason. They are also captured by the
            // click listener below, so they must stay effectively final.
            int nodeId = Integer.valueOf(bean.getNodeId());
            int commenId = Integer.valueOf(bean.getContentId());
            // Example: nodeId 3 and contentId 12 produce getTitle(3), a dash, then getTvTitle(12).
            tvTitle.setText("" + getTitle(nodeId) + "-" + getTvTitle(commenId));

            // The theme label and value depend on the node, and for nodes 3–5 also on contentId. A
            // pair that is not listed, such as node 3 with content 13, leaves both texts
            // empty.
            tvThemeTitle.setText("");
            tvTheme.setText("");
            if (nodeId == 1) {
                tvThemeTitle.setText("会议主题");
                if (!StringUtils.isEmpty(bean.getCommonName())) {
                    tvTheme.setText("" + bean.getCommonName());
                } else {
                    tvTheme.setText("");
                }
            } else if (nodeId == 2) {
                tvThemeTitle.setText("资料名称");
                if (!StringUtils.isEmpty(bean.getCommonName())) {
                    tvTheme.setText("" + bean.getCommonName());
                }
            } else if (nodeId == 3) {
                if (commenId == 11) {
                    tvThemeTitle.setText("资料名称");
                    if (!StringUtils.isEmpty(bean.getCommonName())) {
                        tvTheme.setText("" + bean.getCommonName());
                    }
                } else if (commenId == 12) {
                    tvThemeTitle.setText("是否有未查验项目");
                    // Only the exact string "1" counts as yes. Anything else, including null,
                    // shows no, and calling equals on the literal avoids a NullPointerException.
                    if ("1".equals(bean.getCommonName())) {
                        tvTheme.setText("是");
                    } else {
                        tvTheme.setText("否");
                    }
                }
            } else if (nodeId == 4) {
                if (commenId == 13) {
                    tvThemeTitle.setText("资料名称");
                    if (!StringUtils.isEmpty(bean.getCommonName())) {
                        tvTheme.setText("" + bean.getCommonName());
                    }
                } else if (commenId == 14) {
                    tvThemeTitle.setText("是否同意实体移交");
                    if ("1".equals(bean.getCommonName())) {
                        tvTheme.setText("是");
                    } else {
                        tvTheme.setText("否");
                    }
                }
            } else if (nodeId == 5) {
                if (commenId == 15) {
                    tvThemeTitle.setText("会议主题");
                    if (!StringUtils.isEmpty(bean.getCommonName())) {
                        tvTheme.setText("" + bean.getCommonName());
                    } else {
                        tvTheme.setText("");
                    }
                } else if (commenId == 16) {
                    tvThemeTitle.setText("是否资料缺失");
                    if ("1".equals(bean.getCommonName())) {
                        tvTheme.setText("是");
                    } else {
                        tvTheme.setText("否");
                    }
                }
            }
            // submitNo counts earlier submissions, so the displayed attempt is one higher. For
            // example, "2" shows attempt 3, and an empty or null value shows attempt 1. A
            // non-numeric value throws.
            if (!StringUtils.isEmpty(bean.getSubmitNo())) {
                Integer submitNo = Integer.valueOf(bean.getSubmitNo());
                submitNo = submitNo + 1;
                tvNumber.setText("第" + submitNo + "次");
            } else {
                tvNumber.setText("第1次");
            }
            // The same creation time fills both the header time and the approval-time row.
            if (!StringUtils.isEmpty(bean.getCreateTime())) {
                tvTime.setText("" + bean.getCreateTime());
                tvApprovalTime.setText("" + bean.getCreateTime());
            } else {
                tvTime.setText("");
                tvApprovalTime.setText("");
            }
            if (!StringUtils.isEmpty(bean.getCreateUserName())) {
                tvPerson.setText("" + bean.getCreateUserName());
            } else {
                tvPerson.setText("");
            }
            // Each bind replaces the previous listener, so a recycled row always opens the screen
            // for its current record.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Node 1, and node 5 with content 15, open the meeting detail screen through
                    // an explicit Intent. Other pairs go through each screen's toActivity helper.
                    // Node 3 or 4 with any other content id does nothing, while node 5 with any
                    // content other than 15 opens the hand-over screen.
                    if (nodeId == 1) {
                        Intent intent = new Intent(m_Activity, ApprovalDetailActivity.class);
                        // The id is sent as a String, nodeId as an int and isHanding as a boolean,
                        // so the receiving screen must read each extra with the matching type.
                        intent.putExtra("id", "" + bean.getRunningId());
                        intent.putExtra("isHanding", isHanding);
                        intent.putExtra("nodeId", nodeId);
                        // The detail title uses getTitleName rather than getTvTitle. For example,
                        // node 1 with content 9 gives getTitle(1), a dash, then getTitleName(9).
                        intent.putExtra("title", "" + getTitle(nodeId)+"-"+getTitleName(commenId));
                        m_Activity.startActivity(intent);
                    } else if (nodeId == 2) {
                        EnterCheckApprovalDetailActivity.toActivity(m_Activity, nodeId, "" + getTitle(nodeId)+"-"+getTitleName(commenId), bean.getRunningId(), isHanding);
                    } else if (nodeId == 3) {
                        if (commenId == 12) {
                            CheckApprovalActivity.toActivity(m_Activity, bean.getRunningId(), isHanding);
                        } else if (commenId == 11) {
                            EnterCheckApprovalDetailActivity.toActivity(m_Activity, nodeId, "" + getTitle(nodeId)+"-"+getTitleName(commenId), bean.getRunningId(), isHanding);
                        }
                    } else if (nodeId == 4) {
                        if (commenId == 13) {
                            EnterCheckApprovalDetailActivity.toActivity(m_Activity, nodeId, "" + getTitle(nodeId)+"-"+getTitleName(commenId), bean.getRunningId(), isHanding);
                        } else if (commenId == 14) {
                            BargainHouseProcessActivity.toActivity(m_Activity, bean.getRunningId(), isHanding);
                        }
                    } else if (nodeId == 5) {
                        if (commenId == 15) {
                            Intent intent = new Intent(m_Activity, ApprovalDetailActivity.class);
                            intent.putExtra("id", "" + bean.getRunningId());
                            intent.putExtra("isHanding", isHanding);
                            intent.putExtra("nodeId", nodeId);
                            intent.putExtra("title", "" + getTitle(nodeId)+"-"+getTitleName(commenId));
                            m_Activity.startActivity(intent);
                        } else {
                            InformationHandOverApprovalActivity.toActivity(m_Activity, nodeId, bean.getRunningId(), isHanding);
                        }
                    }
                }
            });
        }
    }
}
