/*
 * Shows one PointBean as an inspection row in one of two modes fixed when the holder is created.
 * In mode 0 the row shows the point name, the NFC icon and a pending count that appears only when
 * the device is online and the count is above zero. In any other mode it shows the name with a
 * completed label and hides the icon and the count.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.PointBean;

import www.bradedex.com.library.utils.NetWorksUtils;

public class InspectedViewHolder extends BaseViewHolder<PointBean> {

    @BindView(R.id.tv_inspection_name)
    public TextView tv_inspection_name;
    @BindView(R.id.tv_complete)
    public TextView tv_complete;
    @BindView(R.id.iv_nfc)
    public ImageView iv_nfc;
    @BindView(R.id.tv_model_num)
    public TextView tv_model_num;
    /**
     * Set once by the constructor; 0 selects the pending layout and every other value the
     * completed one.
     */
    private int state;
    public InspectedViewHolder(View itemView,int state) {
        super(itemView);
        this.state=state;
    }

    @Override
    public void bindViewData(PointBean data) {
        if(state==0){
            tv_inspection_name.setText(data.getPointName());
            iv_nfc.setVisibility(View.VISIBLE);
            tv_complete.setText("");
            // The count text is always set, even when the view is hidden below, so showing it
            // later needs no rebind.
            tv_model_num.setText(String.valueOf(data.getUnPetrolNum()));
            // A count of 3 shows only if a network is connected; a count of 3 while offline, or a
            // count of 0 online, hides the view.
            if(NetWorksUtils.isConnected(tv_model_num.getContext()) && data.getUnPetrolNum()>0){
                tv_model_num.setVisibility(View.VISIBLE);
            }else{
                tv_model_num.setVisibility(View.GONE);
            }
        }else{
            tv_inspection_name.setText(data.getPointName());
            iv_nfc.setVisibility(View.GONE);
            tv_model_num.setVisibility(View.GONE);
            tv_complete.setText("已完成");
        }

    }
}
