/*
 * Shows read-only recipient rows built from raw maps. Each HashMap item carries a building name as
 * its key and a list of house values, which are written comma-separated with a household count.
 * The add control is always hidden.
 */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;

import java.util.HashMap;
import java.util.List;

public class RecipientValueNewAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    public RecipientValueNewAdapter() {
        super(R.layout.item_recipient_new);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HashMap itemHashMap) {
        TextView textView = helper.itemView.findViewById(R.id.add_house);
        TextView unit = helper.itemView.findViewById(R.id.unit);
        TextView floors = helper.itemView.findViewById(R.id.floors);
        floors.setSingleLine(true);
        textView.setVisibility(View.GONE);
        // Only the first key is used, so each map needs at least one entry; with more than one,
        // the key taken follows HashMap iteration order.
        Object key = itemHashMap.keySet().toArray()[0];
        List<Object> houseList = (List<Object>) itemHashMap.get(key);
        unit.setText((String) key);
        if (houseList != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < houseList.size(); i++) {
                Object item = houseList.get(i);
                if (sb.length() != 0) {
                    sb.append(",");
                    sb.append(item);
                } else {
                    sb.append(item);
                }
            }
            // Each value is written through its string form, so a list of three values ends with
            // "\t共3户".
            sb.append("\t").append("共" + houseList.size() + "户");
            floors.setText(sb.toString());
        } else {
            floors.setText("");
        }


    }


}
