/*
 * Shows a list of ChooseLedBean entries, each row holding the device name and an icon that
 * reflects whether the entry is checked. The holder binds its views once when it is built, and
 * setData refreshes them each time a row is reused.
 */
package com.bradedex.housekeeper.led.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.led.bean.ChooseLedBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DialogChooseLedAdapter extends RecyclerArrayAdapter<ChooseLedBean> {
    public DialogChooseLedAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so viewType is ignored.
        return new DialogFollowUpHolder(parent);
    }

    public static class DialogFollowUpHolder extends BaseViewHolder<ChooseLedBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_choose)
        ImageView imgChoose;

        public DialogFollowUpHolder(ViewGroup parent) {
            super(parent, R.layout.item_choose_led);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ChooseLedBean data) {
            super.setData(data);
            tvName.setText(data.getEquipmentName());
            // Both branches set the icon, so a recycled row never keeps the previous entry's
            // checked or unchecked image.
            if (data.isChecked()) {
                imgChoose.setImageResource(R.mipmap.ic_led_choose);
            } else {
                imgChoose.setImageResource(R.mipmap.ic_led_no_choose);
            }
        }
    }
}
