/*
 * Binds the process records of a document handover into item_course_check rows, using the same
 * fifteen text views and status labels as the bargain-house record list. Unlike that list, the
 * submit number is numeric here and most fields are written without an emptiness check.
 * onBindCustomerViewHolder passes the position and record to ViewHolder.setData, which fills the
 * views and attaches the course-check button's click handler.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.CourseCheckBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * 资料交接过程记录列表适配器
 */

public class CourseCheckAdapter extends AFinalRecyclerViewAdapter<CourseCheckBean.DataBean.ResultDataBean, CourseCheckAdapter.ViewHolder> {

    public CourseCheckAdapter(Context context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_course_check, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tvName;
        TextView tvTime;
        TextView tvState;
        TextView tvInformationName;
        TextView tvInformationNum;
        TextView tvConnectTime;
        TextView tvConnectAddress;
        TextView tvHandOverName;
        TextView tvHandOverNumber;
        TextView tvJoinName;
        TextView tvJoinNum;
        TextView tvInformatioIisFull;
        TextView tvRemarks;
        TextView tvSubmitterName;
        TextView tvCourseCheck;


        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvState = view.findViewById(R.id.tv_state);
            tvInformationName = view.findViewById(R.id.tv_check_information_name);
            tvInformationNum = view.findViewById(R.id.tv_check_information_num);
            tvConnectTime = view.findViewById(R.id.tv_check_information_connect_time);
            tvConnectAddress = view.findViewById(R.id.tv_connect_address);
            tvHandOverName = view.findViewById(R.id.tv_hand_over_name);
            tvHandOverNumber = view.findViewById(R.id.tv_hand_over_number);
            tvJoinName = view.findViewById(R.id.tv_join_name);
            tvJoinNum = view.findViewById(R.id.tv_join_number);
            tvInformatioIisFull = view.findViewById(R.id.tv_information_is_full);
            tvRemarks = view.findViewById(R.id.tv_remarks);
            tvSubmitterName = view.findViewById(R.id.tv_submitter_name);
            tvCourseCheck = view.findViewById(R.id.tv_course_check);

        }

        public void setData(final int position, CourseCheckBean.DataBean.ResultDataBean bean) {
            // The submit number counts from zero and is shown one higher, e.g. 0 displays 第1次 and
            // 2 displays 第3次.
            int i = bean.getSubmitNo() + 1;

            tvName.setText("第" + i + "次");
            // These fields are written unconditionally, so a null value appears as the text "null"
            // because of the string concatenation.
            tvInformationName.setText("" + bean.getDocumentName());
            tvTime.setText("" + bean.getCreateTime());
            tvInformationNum.setText("" + bean.getDocumentAmount());
            tvConnectAddress.setText("" + bean.getTransferAddress());
            tvHandOverName.setText("" + bean.getSubmitPersonName());
            tvHandOverNumber.setText("" + bean.getSubmitPhoneNo());
            tvJoinName.setText("" + bean.getReceivePersonName());
            tvJoinNum.setText("" + bean.getReceivePhoneNo());
            // Transfer time is the one text field guarded by StringUtils.isEmpty; when it is empty
            // the view is cleared.
            if (!StringUtils.isEmpty(bean.getTransferTime())) {
                tvConnectTime.setText("" + bean.getTransferTime());
            } else {
                tvConnectTime.setText("");
            }

            // Only the code "1" shows 是 (yes); anything else, null included, shows 否 (no).
            if ("1".equals(bean.getDocumentCompleteFlag())) {
                tvInformatioIisFull.setText("是");
            } else {
                tvInformatioIisFull.setText("否");
            }
            tvRemarks.setText("" + bean.getRemark());
            tvSubmitterName.setText("" + bean.getCreateUserName());
            // Status codes map to labels: 0 under review, 1 awaiting review, 2 rejected, 3
            // approved, 4 initialised, 5 auto-rejected, 6 restarted after timeout. Other codes
            // clear the label.
            if ("1".equals(bean.getApproveStatus())) {
                tvState.setText("待审核");
            } else if ("2".equals(bean.getApproveStatus())) {
                tvState.setText("未通过");
            } else if ("3".equals(bean.getApproveStatus())) {
                tvState.setText("已通过");
            } else if ("0".equals(bean.getApproveStatus())) {
                tvState.setText("审核中");
            } else if ("4".equals(bean.getApproveStatus())) {
                tvState.setText("初始化");
            } else if ("5".equals(bean.getApproveStatus())) {
                tvState.setText("自动拒绝");
            } else if ("6".equals(bean.getApproveStatus())) {
                tvState.setText("超时重启");
            } else {
                tvState.setText("");
            }

            // Only the course-check button reports clicks, not the whole row.
            tvCourseCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The record is fetched with getItem at click time using the position
                        // captured at bind, not the bean parameter, so it reflects the adapter's
                        // list at the moment of the tap.
                        mOnItemClickListener.onItemClick(v, position, getItem(position));
                    }
                }
            });
        }
    }
}
