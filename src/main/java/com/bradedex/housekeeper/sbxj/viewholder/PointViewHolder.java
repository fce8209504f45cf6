/*
 * Shows a point's name in a list row. On every bind it hides the NFC icon and blanks the
 * completion text, so a recycled row does not keep them; viewLine is bound but not touched here.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.PointBean;

public class PointViewHolder extends BaseViewHolder<PointBean> {

    @BindView(R.id.tv_inspection_name)
    public TextView tv_inspection_name;
    @BindView(R.id.tv_complete)
    public TextView tv_complete;
    @BindView(R.id.iv_nfc)
    public ImageView iv_nfc;
    @BindView(R.id.viewLine)
    public View viewLine;

    public PointViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(PointBean data) {
        tv_inspection_name.setText(data.getPointName());
        // GONE rather than INVISIBLE, so the icon takes no layout space.
        iv_nfc.setVisibility(View.GONE);
        tv_complete.setText("");
    }
}
