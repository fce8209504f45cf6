/*
 * Renders the history of check submissions, one row per PreCommentCheckInfoVoBean. Each row shows
 * the attempt number, the creation and rectification dates, the reason, an unchecked flag, the
 * joined attachment names and a label for the approval status. All values arrive as strings and
 * are turned into display text in setData, and empty date and reason fields are shown as empty
 * text. Only the course-check view forwards clicks, handing the adapter's shared item listener
 * the view, the position and the bean.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.PreCommentCheckInfoVoBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.utils.StringUtils;

import java.util.List;

public class AdvanCommentCheckAdapter extends AFinalRecyclerViewAdapter<PreCommentCheckInfoVoBean, AdvanCommentCheckAdapter.ViewHolder> {


    public AdvanCommentCheckAdapter(Context activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new AdvanCommentCheckAdapter.ViewHolder(this.m_Inflater.inflate(R.layout.item_advan_comment_check, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));
    }


    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvCheckName, tvCheckTime, tvCheckState, tvIsCheck, tvCause, tvAbarbeitungTime, tvAccessory, tvCheckCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCheckName = itemView.findViewById(R.id.tv_check_name);
            tvCheckTime = itemView.findViewById(R.id.tv_check_time);
            tvCheckState = itemView.findViewById(R.id.tv_check_state);
            tvIsCheck = itemView.findViewById(R.id.tv_is_check);
            tvCause = itemView.findViewById(R.id.tv_cause);
            tvAbarbeitungTime = itemView.findViewById(R.id.tv_abarbeitung_time);
            tvAccessory = itemView.findViewById(R.id.tv_accessory);
            tvCheckCourse = itemView.findViewById(R.id.tv_check_course);

        }

        public void setData(final int position, final PreCommentCheckInfoVoBean item) {
            // The attempt shown is submitNo plus one, so "0" shows 第1次 and "2" shows 第3次, while an
            // empty submitNo shows 第1次; a non-integer value makes Integer.valueOf throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(item.getSubmitNo())) {
                int num = Integer.valueOf(item.getSubmitNo()) + 1;
                tvCheckName.setText("第" + num + "次");
            } else {
                tvCheckName.setText("第1次");
            }

            if (!StringUtils.isEmpty(item.getCreateTime())) {
                tvCheckTime.setText("" + item.getCreateTime());
            } else {
                tvCheckTime.setText("");
            }
            if (!StringUtils.isEmpty(item.getRectificationDate())) {
                tvAbarbeitungTime.setText("" + item.getRectificationDate());
            } else {
                tvAbarbeitungTime.setText("");
            }
            if (!StringUtils.isEmpty(item.getReasonName())) {
                tvCause.setText("" + item.getReasonName());
            } else {
                tvCause.setText("");
            }
            // Only the exact string "1" shows 是; null or any other value shows 否.
            if ("1".equals(item.getHasUncheckedFlag())) {
                tvIsCheck.setText("是");
            } else {
                tvIsCheck.setText("否");
            }
            // Each name gets a trailing separator, so attachments a and b give "a|b|", and that
            // string is passed to StringUtil.trimString with the limit 30 before display.
            List<AppendixInfoInfoVoListBean> list = item.getAppendixInfoInfoVoList();
            if (list.size() > 0) {
                String name = "";
                for (AppendixInfoInfoVoListBean bean : list) {
                    name = name + bean.getAppendixName() + "|";
                }
                tvAccessory.setText("" + StringUtil.trimString(name, 30));
            } else {
                tvAccessory.setText("");
            }

            // Codes "0" through "6" each map to a fixed label, and the order of the checks does
            // not matter because they compare against distinct literals; any other code, including
            // null, clears the text.
            if ("1".equals(item.getApproveStatus())) {
                tvCheckState.setText("待审核");
            } else if ("2".equals(item.getApproveStatus())) {
                tvCheckState.setText("未通过");
            } else if ("3".equals(item.getApproveStatus())) {
                tvCheckState.setText("已通过");
            } else if ("0".equals(item.getApproveStatus())) {
                tvCheckState.setText("审核中");
            } else if ("4".equals(item.getApproveStatus())) {
                tvCheckState.setText("初始化");
            } else if ("5".equals(item.getApproveStatus())) {
                tvCheckState.setText("自动拒绝");
            } else if ("6".equals(item.getApproveStatus())) {
                tvCheckState.setText("超时重启");
            } else {
                tvCheckState.setText("");
            }

            // The listener is attached to this view instead of the whole row, and it is replaced
            // on every bind, so it always carries the current position and item.
            tvCheckCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
