/*
 * Binds WorkBenchBean items into rows of the item_workbench_all layout, each showing the bean's
 * name as text and loading its src into an image with Picasso; rows are recycled and their child
 * views looked up through BaseViewHolder's per-row cache.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.WorkBenchBean;
import com.squareup.picasso.Picasso;

public class WorkBenchAllAdapter extends MyBaseAdapter<WorkBenchBean> {
    public WorkBenchAllAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_workbench_all,parent,false);
        }
        // Both lookups go through the tag cache, so a recycled row pays for findViewById only on
        // its first bind.
        TextView textView = BaseViewHolder.get(convertView,R.id.item_workbench_text);
        ImageView imageView = BaseViewHolder.get(convertView,R.id.item_workbench_image);
        if(!TextUtils.isEmpty(getItem(position).getSrc()+""))
        {
            Picasso.with(context).load(getItem(position).getSrc()).into(imageView);
        }
        textView.setText(getItem(position).getName());
        return convertView;
    }
}
