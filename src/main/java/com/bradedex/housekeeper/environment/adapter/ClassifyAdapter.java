/*
 * The category pickers of the stock lists: the first-level categories in lv_items rows, the tapped one ticked.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;

public class ClassifyAdapter extends MyBaseAdapter<ClassifyBean.DataBean> {
    private int clickItem = -1;

    public ClassifyAdapter(Context context) {
        super(context);
    }

    public void setClickItem(int position) {
        clickItem = position;
        notifyDataSetChanged();
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_items, parent, false);
        }
        TextView text = BaseViewHolder.get(convertView, R.id.text);
        text.setText(getItem(position).getText());
        BaseViewHolder.get(convertView, R.id.iv_check).setVisibility(position == clickItem ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
