/*
 * Backs a plain list or grid menu where each entry is an icon loaded by Glide from a drawable
 * resource id and a label read from a string resource id. Views are recycled through convertView
 * and a ViewHolder kept in the view's tag, so findViewById runs only when a row is first inflated.
 * The bean list is held by reference, not copied.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportInexMenuBean;

import java.util.List;

public class ReportIndexMenuAdapter extends BaseAdapter {
    private Context context;
    private List<ReportInexMenuBean> beans;

    public ReportIndexMenuAdapter(Context context,List<ReportInexMenuBean> beans) {
        this.context=context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row and getItem's null is
        // never bound.
        return beans==null?0:beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans==null?null:beans.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout attributes on the XML root are ignored,
            // and the containing view applies its defaults.
            view = LayoutInflater.from(context).inflate(R.layout.report_item_index_menu, null);
            holder.tv = (TextView) view.findViewById(R.id.tv);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            // The tag set at inflation returns the same holder for a recycled view.
            holder = (ViewHolder) view.getTag();
        }
        ReportInexMenuBean bean= (ReportInexMenuBean) getItem(i);
        Glide.with(context).load(bean.getDrawableId()).into(holder.iv);
        // getNameId is a string resource id, resolved through the context.
        holder.tv.setText(context.getString(bean.getNameId()));
        return view;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv;
    }
}
