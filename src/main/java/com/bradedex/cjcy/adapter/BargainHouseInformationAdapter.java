/*
 * Binds document handover records into rows of the item_bargain_house_information layout.
 * onBindCustomerViewHolder takes the record for a position from the base adapter and hands it to
 * ViewHolder.setData, which fills fifteen text views and wires the course-check button. Only that
 * button reports clicks, not the whole row. It passes the bound position and record to the item
 * click listener held by the base adapter.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.HouseTransferCommentDocumentInfoVoBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * 资料交接记录列表
 */

public class BargainHouseInformationAdapter extends AFinalRecyclerViewAdapter<HouseTransferCommentDocumentInfoVoBean, BargainHouseInformationAdapter.ViewHolder> {

    public BargainHouseInformationAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent view (not attached); the RecyclerView attaches the returned row itself.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_bargain_house_information, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder only ever creates this ViewHolder
        // type.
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

        /**
         * Each optional text field is written when StringUtils.isEmpty rejects it and cleared
         * otherwise. The completeness and status
         * fields are instead derived from code strings.
         */
        public void setData(final int position, final HouseTransferCommentDocumentInfoVoBean bean) {
            // The submit number is stored as a string counting from zero and is shown one higher,
            // e.g. "2" displays 第3次. An empty value displays 第1次. Text that is not an integer
            // makes Integer.valueOf throw NumberFormatException.
            if (!StringUtils.isEmpty(bean.getSubmitNo())) {
                int i = Integer.valueOf(bean.getSubmitNo()) + 1;
                tvName.setText("第" + i + "次");
            } else {
                tvName.setText("第1次");
            }

            if (!StringUtils.isEmpty(bean.getDocumentName())) {
                tvInformationName.setText("" + bean.getDocumentName());
            } else {
                tvInformationName.setText("");
            }

            if (!StringUtils.isEmpty(bean.getCreateTime())) {
                tvTime.setText("" + bean.getCreateTime());
            } else {
                tvTime.setText("");
            }
            if (!StringUtils.isEmpty(bean.getDocumentAmount())) {
                tvInformationNum.setText("" + bean.getDocumentAmount());
            } else {
                tvInformationNum.setText("");
            }
            if (!StringUtils.isEmpty(bean.getTransferTime())) {
                tvConnectTime.setText("" + bean.getTransferTime());
            } else {
                tvConnectTime.setText("");
            }
            if (!StringUtils.isEmpty(bean.getTransferAddress())) {
                tvConnectAddress.setText("" + bean.getTransferAddress());
            } else {
                tvConnectAddress.setText("");
            }
            if (!StringUtils.isEmpty(bean.getSubmitPersonName())) {
                tvHandOverName.setText("" + bean.getSubmitPersonName());
            } else {
                tvHandOverName.setText("");
            }
            if (!StringUtils.isEmpty(bean.getSubmitPhoneNo())) {
                tvHandOverNumber.setText("" + bean.getSubmitPhoneNo());
            } else {
                tvHandOverNumber.setText("");
            }
            if (!StringUtils.isEmpty(bean.getReceivePersonName())) {
                tvJoinName.setText("" + bean.getReceivePersonName());
            } else {
                tvJoinName.setText("");
            }
            if (!StringUtils.isEmpty(bean.getReceivePhoneNo())) {
                tvJoinNum.setText("" + bean.getReceivePhoneNo());
            } else {
                tvJoinNum.setText("");
            }
            if (!StringUtils.isEmpty(bean.getRemark())) {
                tvRemarks.setText("" + bean.getRemark());
            } else {
                tvRemarks.setText("");
            }
            if (!StringUtils.isEmpty(bean.getCreateUserName())) {
                tvSubmitterName.setText("" + bean.getCreateUserName());
            } else {
                tvSubmitterName.setText("");
            }
            // Only the exact code "1" shows 是 (yes); any other value, null included, shows 否 (no).
            if ("1".equals(bean.getDocumentCompleteFlag())) {
                tvInformatioIisFull.setText("是");
            } else {
                tvInformatioIisFull.setText("否");
            }
            // Status codes map to labels: 0 under review, 1 awaiting review, 2 rejected, 3
            // approved, 4 initialised, 5 auto-rejected, 6 restarted after timeout. Any other code,
            // or null, clears tvState.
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

            // A new listener replaces the old one on every bind, capturing this bind's position
            // and record so a recycled holder reports the row it now shows.
            tvCourseCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be registered after rows are
                    // bound; with none set the click is ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
        }
    }
}
