/*
 * Shows one row per AllocationBean with its department name and a comma-joined list of the leader
 * names in its functional department list. getLearNames builds that list.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBeans;
import com.bradedex.housekeeper.manoeuvre.bean.TotalAllocationBean;

import java.util.List;

public class TotalAllocationAdapter extends MyBaseAdapter<AllocationBeans.AllocationBean> {

    public TotalAllocationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_total_allocation, null);
        }
        TextView department = (TextView) BaseViewHolder.get(view, R.id.department);
        TextView text_service = (TextView) BaseViewHolder.get(view, R.id.text_service);
        department.setText(getItem(i).getFunctionalDepartmentName());
        text_service.setText(getLearNames(getItem(i).getFunctionalDepartmentList()));
        return view;
    }


    /**
     * 拼接负责人姓名，以逗号分隔
     */
    public String getLearNames(List<TotalAllocationBean.DataBean.FunctionalDepartmentListBean> learn) {
        // Returns "" for a null or empty list. Null entries and empty names are skipped, so [A,
        // null, "", B] gives "A,B".
        String leaderName = "";
        if (learn != null && !learn.isEmpty()) {
            StringBuffer leaderNameBuffer = new StringBuffer();
            for (TotalAllocationBean.DataBean.FunctionalDepartmentListBean lean : learn) {
                if (lean == null) {
                    continue;
                }
                String flName = lean.getFunctionalDepartmentLeaderName();
                if (TextUtils.isEmpty(flName)) {
                    continue;
                }
                // A comma is added only once the buffer holds a name, so the result never starts
                // with a comma, even when earlier entries were skipped.
                if (TextUtils.isEmpty(leaderNameBuffer)) {
                    leaderNameBuffer.append(flName);
                } else {
                    leaderNameBuffer.append(",").append(flName);
                }
            }
            leaderName = leaderNameBuffer.toString();
        }
        return leaderName;
    }
}
