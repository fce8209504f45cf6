/*
 * Fills one selectable person row from an AssignTaskUserBean by splitting its combined name into a
 * name part and a phone part. The check box and divider view are public and are not written here,
 * so the adapter controls selection and divider visibility.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;

public class ChooseAPersonViewHolder extends BaseViewHolder<AssignTaskUserBean> {
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    public TextView tv_user_phone;
    @BindView(R.id.cb_select_person)
    public CheckBox CheckBox;
    @BindView(R.id.lineView)
    public View lineView;
    public ChooseAPersonViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(AssignTaskUserBean data) {
        super.bindViewData(data);
        // A value such as "Li-138" splits into two parts; any other number of parts, for example
        // "Li" or "A-B-C", shows the whole value as the name and leaves the phone empty.
        String[] split = data.getUserName().split("-");
        if(split.length==2){
            tv_user_name.setText(split[0]);
            tv_user_phone.setText(split[1]);
        }else{
            tv_user_name.setText(data.getUserName());
            tv_user_phone.setText("");
        }
    }
}
