/*
 * Backs an expandable list in which each FatherData is a group header showing its title, and the
 * entries of that group's getList() are child rows showing a ChildrenData title and description.
 * The list view asks for counts through getGroupCount and getChildrenCount, then asks for rows
 * through getGroupView and getChildView, and all four read the same data_list. Each row view
 * stores its holder in the view tag, so a recycled row skips its findViewById lookups. Calling
 * flashData swaps the whole list and makes the list view redraw.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.bean.ChildrenData;
import com.bradedex.housekeeper.environment.bean.FatherData;

import java.util.ArrayList;

public class MessageAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this initial empty list with the caller's list reference, so the
     * adapter reads that same list object rather than a copy of it.
     */
    private ArrayList<FatherData> data_list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;

    public MessageAdapter(Context context, ArrayList<FatherData> data_list) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        //获取数据
        this.data_list = data_list;
    }

    /**
     * Replaces the list reference and then triggers a redraw. Passing null would make
     * getGroupCount throw on the next layout pass, because it calls size() on the list.
     */
    public void flashData(ArrayList<FatherData> data_list) {
        //获取数据
        this.data_list = data_list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getList() is empty has no children, so it expands to no child rows.
        return data_list.get(groupPosition).getList().size();
    }

    public Object getGroup(int groupPosition) {
        return data_list.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return data_list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat from group to group (the first child of
        // every group has id 0). Because hasStableIds returns false, the list view does not keep
        // these ids across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HodlerViewFather holder;
        //一般来说一个Holder对应着一个Item
        if (convertView == null) {
            holder = new HodlerViewFather();
            //通过inflater获得item布局
            convertView = mInflater.inflate(R.layout.list_item_time, parent, false);
            holder.titlev = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            //取得holder
            holder = (HodlerViewFather) convertView.getTag();
        }
        holder.titlev.setText(data_list.get(groupPosition).getTitle());

        return convertView;
    }

    private class HodlerViewFather {
        TextView titlev;
    }

    private class HolderView {
        TextView titleView;
        TextView descView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        HolderView holder;
        if (convertView == null) {
            holder = new HolderView();
            convertView = mInflater.inflate(R.layout.list_item_white_list, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.type);
            holder.descView = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // Each child entry is cast to ChildrenData, so an entry of any other type throws
        // ClassCastException here. The same entry is fetched twice, once for the title and once
        // for the description.
        holder.titleView.setText(((ChildrenData) data_list.get(groupPosition).getList().get(childPosition)).getTitle());
        holder.descView.setText(((ChildrenData) data_list.get(groupPosition).getList().get(childPosition)).getDesc());
        return convertView;
    }
}
