/*
 * Fills list_item_manoeuvre rows from ManoeuvreTaskBean items, showing the start time, title, a
 * coloured status text and the functional department name. removeall empties the shared data list
 * and refreshes the list.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;

public class DoneRecordAdapter extends MyBaseAdapter<ManoeuvreTaskBean> {


    public DoneRecordAdapter(Context context) {
        super(context);
    }

    public void removeall(){
        // Clears the adapter's own data list, so any code holding the same list sees it become
        // empty.
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getMyView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_manoeuvre, null);
        }
        TextView time = BaseViewHolder.get(view, R.id.time);
        TextView grouping = BaseViewHolder.get(view, R.id.grouping);
        time.setText(getItem(position).getStartTime());
        TextView status = BaseViewHolder.get(view, R.id.status);
        TextView incident = BaseViewHolder.get(view,R.id.incident);
        incident.setText(getItem(position).getTitle());
        // The status is compared through string concatenation, so either a number or a string
        // matches. "0" and "1" get grey texts, and "不合格" gets purple. Any other value clears the
        // text, so no status from a recycled view is shown.
        if ("0".equals(getItem(position).getStatus() + "")) {
            status.setTextColor(context.getResources().getColor(R.color.color_D4D4D4));
            status.setText("待执行");
        } else if ("1".equals(getItem(position).getStatus() + "")) {
            status.setText("已完成");
            status.setTextColor(context.getResources().getColor(R.color.color_D4D4D4));
        }else if("不合格".equals(getItem(position).getStatus() + "")){
            status.setText("不合格");
            status.setTextColor(context.getResources().getColor(R.color.purple));
        } else {
            status.setText("");
        }

        // getEventInfo must not return null, because it is read here and again below.
        grouping.setText(getItem(position).getEventInfo().getFunctionalDepartmentName());
        // The department name is hidden only when the department id is 0 and the event type is not
        // 6. Type 6 always shows it, even when the id is 0.
        if (getItem(position).getEventInfo().getFunctionalDepartmentId()==0&&getItem(position).getEventType()!=6){
            grouping.setVisibility(View.GONE);
        }else{
            grouping.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
