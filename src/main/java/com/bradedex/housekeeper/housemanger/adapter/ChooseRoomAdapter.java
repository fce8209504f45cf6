/* Rows of the room picker: one line with the room id per ChooseRoomData. */
package com.bradedex.housekeeper.housemanger.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.bean.ChooseRoomData;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoomAdapter extends BaseAdapter {
    private final Context context;
    private List<ChooseRoomData> data = new ArrayList<>();

    public ChooseRoomAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ChooseRoomData> data) {
        this.data = data == null ? new ArrayList<ChooseRoomData>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        row.setText(data.get(position).getRoomId());
        return row;
    }
}
