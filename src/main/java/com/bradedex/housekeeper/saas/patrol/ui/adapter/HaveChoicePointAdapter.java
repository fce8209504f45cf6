/*
 * Shows the points already chosen as list rows, one per item, with the point name, the point id in
 * the card-number view, and the remark; rows have no click handling. setListData replaces the list
 * and refreshes the widget, and getView reuses recycled rows through a holder kept in each row's
 * tag.
 */
package com.bradedex.housekeeper.saas.patrol.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.bean.HaveChoicePointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 已选择xx点--列表
 */
public class HaveChoicePointAdapter extends BaseAdapter {

    Context context;
    /**
     * Starts empty so the list shows no rows until setListData is called; that call must not pass
     * null, since getCount calls size.
     */
    List<HaveChoicePointBean.ItemData> listData = new ArrayList<>();

    public HaveChoicePointAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, so later changes to it appear on the next refresh.
     */
    public void setListData(List<HaveChoicePointBean.ItemData> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows return their holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_point, parent, false);
            holder.tv_cardNumber = (TextView) convertView.findViewById(R.id.tv_cardNumber);
            holder.tv_pointName = (TextView) convertView.findViewById(R.id.tv_pointName);
            holder.tv_pointRemark = (TextView) convertView.findViewById(R.id.tv_pointRemark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HaveChoicePointBean.ItemData itemData = listData.get(position);
        String pointName = itemData.getPointName();
        // The point id is what fills the card-number view.
        String pointId = itemData.getPointId();
        String pointRemark = itemData.getPointRemark();

        // The literal text "null" counts as missing, just like null or empty, so a name of "null"
        // is shown as "--"; the id gets the same rule.
        holder.tv_pointName.setText(TextUtils.isEmpty(pointName) || "null".equals(pointName) ? "--" : pointName);
        holder.tv_cardNumber.setText(TextUtils.isEmpty(pointId) || "null".equals(pointId) ? "--" : pointId);
        // A missing remark falls back to empty text rather than "--", so that line is left blank.
        holder.tv_pointRemark.setText(TextUtils.isEmpty(pointRemark) || "null".equals(pointRemark) ? "" : pointRemark);

        return convertView;
    }

    class ViewHolder {
        private TextView tv_pointName;
        private TextView tv_cardNumber;
        private TextView tv_pointRemark;
    }

}
