/*
 * Fills a workbench grid or list through MyBaseAdapter, where each WorkBenchBean supplies a name
 * and an image source. The image is loaded with Picasso and the name is set as the label.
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

public class WorkBenchAdapter extends MyBaseAdapter<WorkBenchBean> {
    public WorkBenchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_workbench, parent, false);
        }
        TextView item_text = BaseViewHolder.get(convertView, R.id.item_workbench_text);
        ImageView item_image = BaseViewHolder.get(convertView, R.id.item_workbench_image);
        // Prefixing with "" turns whatever getSrc returns into text, and a null becomes "null".
        // The load is therefore skipped only when the source text is empty. Otherwise Picasso
        // loads the source into the image view asynchronously.
        if (!TextUtils.isEmpty("" + getItem(position).getSrc())) {
            Picasso.with(context).load(getItem(position).getSrc()).into(item_image);
        }
        item_text.setText(getItem(position).getName());
        return convertView;
    }
}
