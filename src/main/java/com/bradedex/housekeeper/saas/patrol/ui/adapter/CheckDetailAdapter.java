/*
 * Adapts a list of check-detail items to list rows, one per item, showing name, type and time.
 * Tapping a row opens FillInItemDetailActivity with that item's content, time and name as extras.
 * setListData replaces the list and refreshes the widget, and getView reuses recycled rows through
 * a holder kept in each row's tag.
 */
package com.bradedex.housekeeper.saas.patrol.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.bean.CheckDetailBean;
import com.bradedex.housekeeper.saas.patrol.ui.activity.FillInItemDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckDetailAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty so getCount returns zero before any data arrives; setListData must not pass
     * null, because getCount calls size on the list.
     */
    List<CheckDetailBean.ItemBean> listData = new ArrayList<>();

    public CheckDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so changes the caller makes to it appear on the next
     * refresh.
     */
    public void setListData(List<CheckDetailBean.ItemBean> itemData) {
        this.listData = itemData;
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
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so the three view lookups run only
        // when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fill_in_detail, parent, false);
            holder.tv_pointRemark = (TextView) convertView.findViewById(R.id.tv_pointRemark);
            holder.tv_pointTime = (TextView) convertView.findViewById(R.id.tv_pointTime);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CheckDetailBean.ItemBean itemData = listData.get(position);
        final String content = itemData.getContent();
        final String time = itemData.getTime();
        final String personName = itemData.getName();

        holder.tv_name.setText(personName);
        // The remark view shows the item's type, while the item's content is only handed to the
        // detail screen under the "remark" key.
        holder.tv_pointRemark.setText(itemData.getType());
        holder.tv_pointTime.setText(time);

        // A new listener is set on every bind and replaces the one a recycled row held, so each
        // tap sends the values of the item shown now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FillInItemDetailActivity.class);
                intent.putExtra("remark", content);
                intent.putExtra("time", time);
                intent.putExtra("personName", personName);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tv_pointTime;
        private TextView tv_pointRemark;
        private TextView tv_name;
    }
}
