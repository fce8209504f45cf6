/*
 * Shows the transfer-comment history of a house hand-over, one row per submission. Each row shows
 * the attempt number, submit and rectification times, reason, remarks, two yes/no flags, the
 * attachment names and the approval status. setData fills a row from its bean every time the row
 * is bound. Only a tap on the course text reaches the inherited mOnItemClickListener, which
 * receives the view, the position and the bean.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.HouseTransferCommentTransferInfoVoBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.utils.StringUtils;

public class BargainHouseHandOverAdapter  extends AFinalRecyclerViewAdapter<HouseTransferCommentTransferInfoVoBean, BargainHouseHandOverAdapter.ViewHolder> {

    public BargainHouseHandOverAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params from the item XML are not
        // applied to the row.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_bargain_house_hand_over, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder)holder).setData(position, getItem(position));
    }


    /**
     * Looks up each view once per holder, so rebinding a recycled row does no further findViewById
     * calls.
     */
    public class ViewHolder extends BaseRecyclerViewHolder{

        TextView tvHandOverTitle;
        TextView tvHandOverTitleTime;
        TextView tvHandOverState;
        TextView tvIsHandOver;
        TextView tvIsEntity;
        TextView tvHandOvertime;
        TextView tvHandOverAccessory;
        TextView tvHandOverRemarks;
        TextView tvHandOverCourse;
        TextView tvHandOverReason;



        /**
         * The parameter named View shadows the View class inside this constructor, so each
         * findViewById here is called on the passed row view.
         */
        public ViewHolder(View View) {
            super(View);
            tvHandOverTitle = (TextView) View.findViewById(R.id.tv_hand_over_title);
            tvHandOverTitleTime = (TextView) View.findViewById(R.id.tv_hand_over_submit_time);
            tvHandOverState = (TextView) View.findViewById(R.id.tv_hand_over_state);
            tvIsHandOver = (TextView) View.findViewById(R.id.tv_is_hand_over);
            tvIsEntity = (TextView) View.findViewById(R.id.tv_is_entity);
            tvHandOvertime = (TextView) View.findViewById(R.id.tv_hand_over_time);
            tvHandOverAccessory = (TextView) View.findViewById(R.id.tv_hand_over_accessory);
            tvHandOverRemarks = (TextView) View.findViewById(R.id.tv_hand_over_remarks);
            tvHandOverCourse = (TextView) View.findViewById(R.id.tv_hand_over_course);
            tvHandOverReason = (TextView) View.findViewById(R.id.tv_hand_over_cause);
        }

        /**
         * Text fields whose source value is empty are cleared. The flags, attachments and title
         * are written on every bind.
         */
        public void setData(final int position, final HouseTransferCommentTransferInfoVoBean item) {
            // The submit number is one less than the attempt shown. For example, "0" shows attempt
            // 1, and an empty or null value also shows attempt 1. A non-numeric value makes
            // Integer.valueOf throw.
            if(!StringUtils.isEmpty(item.getSubmitNo())){
                int submitNo = Integer.valueOf(item.getSubmitNo()) + 1;
                tvHandOverTitle.setText("第" + submitNo + "次");
            }else{
                tvHandOverTitle.setText("第1次");
            }
            if(!StringUtils.isEmpty(item.getCreateTime())){
                tvHandOverTitleTime.setText("" + item.getCreateTime());
            }else{
                tvHandOverTitleTime.setText("");
            }
            if(!StringUtils.isEmpty(item.getRectificationDate())){
                tvHandOvertime.setText("" + item.getRectificationDate());
            }else{
                tvHandOvertime.setText("");
            }
            if(!StringUtils.isEmpty(item.getReasonName())){
                tvHandOverReason.setText("" + item.getReasonName());
            }else{
                tvHandOverReason.setText("");
            }
            if(!StringUtils.isEmpty(item.getRemark())){
                tvHandOverRemarks.setText("" + item.getRemark());
            }else{
                tvHandOverRemarks.setText("");
            }
            // Only the exact string "1" means yes. Any other value, including null, shows no.
            if("1".equals(item.getAgreeTransferFlag())){
                tvIsEntity.setText("是");
            }else{
                tvIsEntity.setText("否");
            }
            if("1".equals(item.getHasLegalProcedureFlag())){
                tvIsHandOver.setText("是");
            }else{
                tvIsHandOver.setText("否");
            }
            // Each attachment name is followed by "|". For example, names a and b give "a|b|",
            // which is then passed through StringUtil.trimString with 30 before display.
            if (item.getAppendixInfoInfoVoList().size() > 0) {
                String imageName = "";
                for (AppendixInfoInfoVoListBean bean : item.getAppendixInfoInfoVoList()) {
                    imageName = imageName + bean.getAppendixName() + "|";
                }
                tvHandOverAccessory.setText("" + StringUtil.trimString(imageName,30));
            }else{
                tvHandOverAccessory.setText("");
            }
            // String codes "0"–"6" use the same labels as ApprovalAdapter's numeric status
            // mapping. Any other code clears the text.
            if("1".equals(item.getApproveStatus())){
                tvHandOverState.setText("待审核");
            }else if("2".equals(item.getApproveStatus())){
                tvHandOverState.setText("未通过");
            }else if("3".equals(item.getApproveStatus())){
                tvHandOverState.setText("已通过");
            } else if ("0".equals(item.getApproveStatus())) {
                tvHandOverState.setText("审核中");
            } else if ("4".equals(item.getApproveStatus())) {
                tvHandOverState.setText("初始化");
            } else if ("5".equals(item.getApproveStatus())) {
                tvHandOverState.setText("自动拒绝");
            } else if ("6".equals(item.getApproveStatus())) {
                tvHandOverState.setText("超时重启");
            } else {
                tvHandOverState.setText("");
            }
            // Each bind sets a new listener that captures this row's final position and item. If
            // no listener is registered on the adapter, taps are ignored.
            tvHandOverCourse.setOnClickListener(new View.OnClickListener() {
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
