/*
 * Supplies rows to an Android list widget from one of two lists, picked once by the constructor's
 * state. A state of 1 shows scan results with a title and a content line, and any other value
 * shows goods with content only. setData and setDataGoods swap in the matching list and call
 * notifyDataSetChanged so the widget redraws. getCount, getItem and getView all branch on the same
 * state, and getView recycles rows through a ViewHolder stored as the view's tag.
 */
package com.bradedex.housekeeper.housemanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ScanCodeResultData;

import java.util.List;

public class ScanCodeResultAdapter extends BaseAdapter {

    private Context context;
    private List<ScanCodeResultData> list;
    private List<ScanCodeResultData> listGoods;
    /**
     * Defaults to 1, but the constructor overwrites it. Since nothing else sets it, a recycled row
     * comes from the same branch's layout.
     */
    private int state = 1;

    public ScanCodeResultAdapter(Context context, int state) {
        this.state = state;
        this.context = context;
    }

    public void setData(List<ScanCodeResultData> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setDataGoods(List<ScanCodeResultData> list) {
        this.listGoods = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (state == 1) {//扫码结果
            // A null list reads as zero rows, so the widget can be bound before any data arrives.
            return list != null ? list.size() : 0;
        } else {
            return listGoods != null ? listGoods.size() : 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check. It relies on positions staying below getCount,
        // which is 0 for a null list.
        return state == 1 ? list.get(position) : listGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (state == 1) {//扫码结果
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_scan_code_result, null);
                viewHolder.title = convertView.findViewById(R.id.id_tv_title);
                viewHolder.content = convertView.findViewById(R.id.id_tv_content);
                // Caching the holder on the view lets the reuse branch skip findViewById.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.title.setText(list.get(position).getTitle());
            viewHolder.content.setText(list.get(position).getContent());
        } else {//商品清单
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // The goods layout binds only content, so title stays null in this holder.
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_scan_code_result_goods, null);
                viewHolder.content = convertView.findViewById(R.id.id_tv_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.content.setText(listGoods.get(position).getContent());
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView content;
    }
}
