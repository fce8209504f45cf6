/*
 * Lists depot stock entries, each with a name, a stock quantity, a chosen count and a selection
 * tick. Taps on the tick and on the minus and plus buttons are forwarded to one listener. The
 * holder reports the row's data position and, for minus and plus, the count currently shown. Any
 * change to the DataBean has to be made by the listener and followed by a refresh, because nothing
 * in this adapter rebinds the row.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseDepotAdapter extends RecyclerArrayAdapter<ChooseDepotBean.DataBean> {
    private Context context;
    /**
     * Stays null until xxInterfaceListener is called. Every click handler checks it first, so taps
     * do nothing while no listener is set.
     */
    private xxInterFace xxInterfaceListener;

    public ChooseDepotAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ChooseDepotHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseDepotHolder(parent);
    }

    public void xxInterfaceListener(xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    /**
     * Every callback receives getDataPosition, the index into the adapter's data list rather than
     * the raw adapter position, so header rows do not shift it.
     */
    public interface xxInterFace {
        void choose(int position);

        /**
         * num is the text of etNum at tap time, for example "3". It arrives as a string, so the
         * receiver has to parse it.
         */
        void reduce(int position, String num);

        void add(int position, String num);
    }

    public class ChooseDepotHolder extends BaseViewHolder<ChooseDepotBean.DataBean> {
        @BindView(R.id.tv_stock_num)
        TextView tvStockNum;
        @BindView(R.id.img_choose)
        ImageView imgChoose;
        @BindView(R.id.img_reduce)
        ImageView imgReduce;
        @BindView(R.id.et_num)
        TextView etNum;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ChooseDepotHolder(ViewGroup parent) {
            super(parent, R.layout.item_choose_depot);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ChooseDepotBean.DataBean item) {
            super.setData(item);
            tvName.setText(item.getName());
            // Concatenating with an empty string turns the quantity into text. Handing a bare int
            // to setText would be read as a string resource id instead.
            tvStockNum.setText("" + item.getQuantity());
            etNum.setText(item.getNum() + "");
            // Both branches set an icon because rows are recycled. Skipping one would leave the
            // previous item's tick showing.
            if (item.isChoose()) {
                imgChoose.setImageResource(R.mipmap.choose_s_icon);
            } else {
                imgChoose.setImageResource(R.mipmap.choose_s_icon_no);
            }
            imgChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != xxInterfaceListener) {
                        xxInterfaceListener.choose(getDataPosition());
                    }
                }
            });
            imgReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != xxInterfaceListener) {
                        // The count is read from the displayed view, not from item.getNum, so it
                        // matches what the user currently sees.
                        xxInterfaceListener.reduce(getDataPosition(), etNum.getText().toString());
                    }
                }
            });
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != xxInterfaceListener) {
                        xxInterfaceListener.add(getDataPosition(), etNum.getText().toString());
                    }
                }
            });

        }
    }
}
