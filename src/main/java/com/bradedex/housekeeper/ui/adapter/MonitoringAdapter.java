/*
 * Binds MenuInfoBean items into activity_monitoring_item rows through the CommonAdapter library,
 * showing each item's title and image resource.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.content.Context;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.MenuInfoBean;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;

import java.util.List;

public class MonitoringAdapter extends CommonAdapter<MenuInfoBean> {

    public MonitoringAdapter(Context context, List<MenuInfoBean> list) {
        super(context, list, R.layout.activity_monitoring_item);
    }

    @Override
    public void convert(ViewHolder viewHolder, MenuInfoBean item) {
        // The holder's setters return the holder, so the title and image are set in one chain.
        viewHolder.setText(R.id.tvTitle, item.getTitle()).setImageResource(R.id.img, item.getImgResId());
    }
}
