/*
 * Renders SmsModel building rows, each showing a building name and a comma-joined list of its
 * house names followed by a total count. Taps take two routes: the add_house text passes the row's
 * item to the OnAddListener, and the row's parent layout hands the row to the base adapter's item
 * long-click listener. The constructors fix edted, which hides the add control, and smsType, which
 * lets the house list wrap.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;

public class RecipientAdapter extends BaseQuickAdapter<SmsModel.ListDataBean.BuildDataBean, BaseViewHolder> {
    private OnAddListener onAddListener;

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    /**
     * When false, convert hides the add_house control on every row. It can only be set through the
     * constructors.
     */
    private boolean edted = true;
    /**
     * Starts as the empty string, not null, because convert calls equals on it directly.
     */
    private String smsType = "";

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public RecipientAdapter() {
        super(R.layout.item_recipient);
    }

    public RecipientAdapter(boolean edted) {
        super(R.layout.item_recipient);
        this.edted = edted;
    }

    public RecipientAdapter(String smsType) {
        super(R.layout.item_recipient);
        this.smsType = smsType;
    }

    public RecipientAdapter(boolean edted, String smsType) {
        super(R.layout.item_recipient);
        this.edted = edted;
        this.smsType = smsType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SmsModel.ListDataBean.BuildDataBean item) {
        TextView textView = helper.itemView.findViewById(R.id.add_house);
        TextView unit = helper.itemView.findViewById(R.id.unit);
        TextView floors = helper.itemView.findViewById(R.id.floors);
        // Only these two states let the house list wrap; in any other state the layout's own line
        // setting stays.
        if (smsType.equals("审核中") || smsType.equals("待发送")) {
            floors.setSingleLine(false);
        }
        View parentLayout = helper.itemView.findViewById(R.id.parent_layout);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddListener != null) {
                    onAddListener.onAddListener(item);
                }
            }
        });
        if (!edted) {
            textView.setVisibility(View.GONE);
        }
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemLongClickListener() != null) {
                    // A plain tap on the row is delivered as a long-click at the holder's current
                    // adapter position, and only when a long-click listener is set.
                    setOnItemLongClick(null, helper.getAdapterPosition());
                }
            }
        });
        unit.setText(item.getBuildName());
        if (item.getHouseData() != null) {
            // Houses A and B with a house count of 5 give "A,B\t共5栋". The count comes from
            // getHouseCount, not from the list size. Rows with null house data clear floors.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < item.getHouseData().size(); i++) {
                SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean = item.getHouseData().get(i);
                if (i != 0) {
                    sb.append(",");
                    sb.append(houseDataBean.getHouseName());
                } else {
                    sb.append(houseDataBean.getHouseName());
                }


            }
            sb.append("\t").append("共" + item.getHouseCount() + "栋");
            floors.setText(sb.toString());
        } else {
            floors.setText("");
        }


    }

    public interface OnAddListener {
        void onAddListener(SmsModel.ListDataBean.BuildDataBean item);
    }
}
