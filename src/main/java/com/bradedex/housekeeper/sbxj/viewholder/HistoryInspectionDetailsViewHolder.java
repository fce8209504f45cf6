/*
 * Fills one history row from a PointHistoryBean: point name, inspector name and phone split from
 * one combined string, and a missed-inspection label when the state is 0. Colors are set in code,
 * so the layout's colors for these views are overridden on every bind.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.PointHistoryBean;

public class HistoryInspectionDetailsViewHolder  extends BaseViewHolder<PointHistoryBean> {
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    public HistoryInspectionDetailsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(PointHistoryBean dataBean) {
        super.bindViewData(dataBean);
        // The full string is the default, so a value without "-" is shown whole as the name with
        // an empty phone.
        String userName = dataBean.getUserName();
        String mobile="";
        if(dataBean.getUserName().contains("-")){
            String[] split = dataBean.getUserName().split("-");
            // "Wang-139" gives name "Wang" and phone "139"; "Wang-" splits to one part because
            // Java drops trailing empty strings, so the phone stays empty.
            if(split.length>=1){
                userName =split[0];
            }
            if(split.length>=2){
                mobile=split[1];
            }
        }
        tv_task_name.setText(dataBean.getPointName());
        tv_user_name.setText(userName);
        // Sets an opaque light grey in ARGB form.
        tv_user_name.setTextColor(0xFFcccccc);
        // State 0 replaces the phone text with a red label and hides the name view; any other
        // state shows the parsed phone.
        if(dataBean.getState()==0){
            tv_user_phone.setTextColor(0xFFea5541);
            tv_user_phone.setText("漏检");
            tv_user_name.setVisibility(View.GONE);
        }else {
            tv_user_phone.setTextColor(0xFF333333);
            tv_user_name.setVisibility(View.VISIBLE);
            tv_user_phone.setText(mobile);
        }
    }
}
