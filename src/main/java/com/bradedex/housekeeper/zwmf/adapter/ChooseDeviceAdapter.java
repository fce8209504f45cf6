/*
 * Lists devices with their name, use address and code, plus a selection tick that the user toggles
 * right in the row. A tap flips the choose flag on the bound ListBean itself and then redraws the
 * whole list, so selection state lives in the data items. Rows are created through
 * OnCreateViewHolder from item_query_device and filled in setData.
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
import com.bradedex.housekeeper.zwmf.bean.BindNameBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseDeviceAdapter extends RecyclerArrayAdapter<BindNameBean.DataBean.ListBean> {
    private Context context;
    private xxInterFace xxInterfaceListener;

    public ChooseDeviceAdapter(Context context) {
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

    public interface xxInterFace {
        void xx(int position);
    }

    public class ChooseDepotHolder extends BaseViewHolder<BindNameBean.DataBean.ListBean> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_choose)
        ImageView imgChoose;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_code)
        TextView tvCode;

        public ChooseDepotHolder(ViewGroup parent) {
            super(parent, R.layout.item_query_device);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BindNameBean.DataBean.ListBean item) {
            super.setData(item);
            tvName.setText(item.getName());
            tvAddress.setText(item.getUseAddress());
            tvCode.setText(item.getCode());
            // Both branches set the icon, since a recycled row would otherwise keep the previous
            // device's tick.
            if (item.isChoose()) {
                imgChoose.setImageResource(R.mipmap.choose_s_icon);
            } else {
                imgChoose.setImageResource(R.mipmap.choose_s_icon_no);
            }
            imgChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is re-created on every setData, so the captured item is always
                    // the row's current one. For example, a false flag becomes true.
                    item.setChoose(!item.isChoose());
                    // The icon is not changed here. The rebind triggered by this call runs setData
                    // again, which picks the icon from the new flag.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
