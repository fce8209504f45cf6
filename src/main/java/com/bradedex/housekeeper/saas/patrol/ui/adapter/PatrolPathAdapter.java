/*
 * The points of the chosen patrol task on the sign-in screen, in order: each with the time it was
 * patrolled, or "未巡" while not yet (empty rows stand in until a task is chosen).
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
import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;

import java.util.List;

public class PatrolPathAdapter extends BaseAdapter {
    private final Context context;
    private List<IsStartBean.ListDataBean> list;

    public PatrolPathAdapter(Context context, List<IsStartBean.ListDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setPatrolRecordListBean(List<IsStartBean.ListDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public IsStartBean.ListDataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_patrol_path, parent, false);
        IsStartBean.ListDataBean point = getItem(position);
        ((TextView) view.findViewById(R.id.tv_pointName)).setText(point.getPointName());
        boolean done = !TextUtils.isEmpty(point.getCompleteTime());
        TextView time = view.findViewById(R.id.tv_completeTime);
        time.setText(done ? point.getCompleteTime() : TextUtils.isEmpty(point.getPointId()) ? "" : "未巡");
        time.setTextColor(context.getResources().getColor(done ? R.color.them_jk_red : R.color.text_gray));
        return view;
    }
}
