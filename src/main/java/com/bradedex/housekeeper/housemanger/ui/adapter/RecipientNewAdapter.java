/*
 * Renders EditSmsNewData rows: the building name, then the full names of the houses in the item's
 * map, joined by commas and followed by a count. A tap on add_house hands the item to the
 * OnAddListener. A tap on the row's parent layout goes to the base adapter's item long-click
 * listener at the holder's current position.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.EditSmsNewData;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean;

public class RecipientNewAdapter extends BaseQuickAdapter<EditSmsNewData, BaseViewHolder> {
    private OnAddListener onAddListener;

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    private boolean edted = true;

    public RecipientNewAdapter() {
        super(R.layout.item_recipient_new);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EditSmsNewData item) {
        TextView textView = helper.itemView.findViewById(R.id.add_house);
        TextView unit = helper.itemView.findViewById(R.id.unit);
        TextView floors = helper.itemView.findViewById(R.id.floors);
        // This runs on every bind, so the house list can always wrap and recycled rows never keep
        // a single-line state.
        floors.setSingleLine(false);
        View parentLayout=helper.itemView.findViewById(R.id.parent_layout);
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
                if(getOnItemLongClickListener()!=null){
                    setOnItemLongClick(null,helper.getAdapterPosition());
                }
            }
        });
        unit.setText(item.getBuildName());
        if (item.getListData() != null) {
            StringBuffer sb = new StringBuffer();
            // The comma is chosen by whether the buffer is still empty, so map values X and Y read
            // "X,Y\t共2栋". The count is the map's size, and the names follow the map's iteration
            // order.
            for (SmsBuildingHouseBean houseDataBean:item.getListData().values()){
                if (sb.length()!= 0) {
                    sb.append(",");
                    sb.append(houseDataBean.getEasyHouseFullName());
                } else {
                    sb.append(houseDataBean.getEasyHouseFullName());
                }
            }
            sb.append("\t").append("共" + item.getListData().size()+ "栋");
            floors.setText(sb.toString());
        } else {
            floors.setText("");
        }


    }

    public interface OnAddListener {
        void onAddListener(EditSmsNewData item);
    }
}
