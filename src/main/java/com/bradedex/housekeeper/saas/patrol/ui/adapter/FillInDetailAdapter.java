/*
 * Adapts a list of fill-in records to list rows, one per record, showing remark, time and person.
 * Tapping a row opens FillInItemDetailActivity with the remark, time, person name and image
 * address as extras. setListData swaps in a new list and refreshes the widget, and getView reuses
 * recycled rows through a holder stored in each row's tag.
 */
package com.bradedex.housekeeper.saas.patrol.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.bean.FillInDetailBean;
import com.bradedex.housekeeper.saas.patrol.ui.activity.FillInItemDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FillInDetailAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty so getCount returns zero before data is set; a null list passed to setListData
     * would make getCount throw on size.
     */
    private List<FillInDetailBean.ItemData> listData = new ArrayList<>();

    public FillInDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show on the next refresh.
     */
    public void setListData(List<FillInDetailBean.ItemData> itemData) {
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
        // Position is used as the id, so ids are not stable across reordering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The lookups run only for a freshly inflated row; a recycled row hands back its holder
        // from the tag.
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

        FillInDetailBean.ItemData itemData = listData.get(position);
        // The values are captured as finals so the click listener below sends this item's data
        // even after the row is recycled for another item.
        final String remark = itemData.getRemark();
        final String time = itemData.getTime();
        final String personName = itemData.getPerson();
        final String imgAddrss = itemData.getImgAddress();

        holder.tv_pointRemark.setText(remark);
        holder.tv_pointTime.setText(time);
        holder.tv_name.setText(personName);

        // Setting the listener on every bind replaces the recycled row's old one, so a tap never
        // opens the previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FillInItemDetailActivity.class);
                intent.putExtra("remark", remark);
                intent.putExtra("time", time);
                intent.putExtra("personName", personName);

                // A null or empty address is sent as an empty string, so the "imgAddress" extra is
                // never null; for example null becomes "" and "a.jpg" is passed unchanged.
                String tempImgUrl="";
                if(TextUtils.isEmpty(imgAddrss)){
                    tempImgUrl="";
                }else {
                    tempImgUrl=imgAddrss;
                }
                intent.putExtra("imgAddress", tempImgUrl);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tv_pointRemark;
        private TextView tv_pointTime;
        private TextView tv_name;
    }
}
