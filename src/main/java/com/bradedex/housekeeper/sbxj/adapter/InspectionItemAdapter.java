/*
 * Shows the items of a device inspection and opens their content on tap according to item type.
 * Image items with files open a preview of all their files, starting at the first. Text, checkbox
 * and number items with a result open a dialog showing that result. Other types, and items lacking
 * files or a result, get no click handler here.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.DeviceItemBean;
import com.bradedex.housekeeper.sbxj.bean.OptionBean;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.viewholder.InspectionItemsViewHolder;
import com.bradedex.housekeeper.sbxj.weight.SeeContentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InspectionItemAdapter extends BaseRecyclerAdapter<InspectionItemsViewHolder>{
    List<DeviceItemBean> beans;
    public InspectionItemAdapter(Context context) {
        super(context);
    }
    public void setData(List<DeviceItemBean> beans){
        this.beans = beans;
        notifyDataSetChanged();
    }
    @Override
    protected InspectionItemsViewHolder getViewHolder(View view) {
        return new InspectionItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InspectionItemsViewHolder holder, int position) {
        holder.bindViewData(beans.get(position));
        final DeviceItemBean bean = beans.get(position);
        holder.oi_inspection_items.setOnClickListener(null);
        // Must not be null, because equals is called on it for the first branch.
        String itemType = bean.getItemType();
        if (itemType.equals("image")){
            // A null or empty file string leaves the row without a handler.
            if (bean.getFiles() != null && bean.getFiles().length() > 0){
                holder.oi_inspection_items.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> data = new ArrayList<>();
                        // Files are comma-separated, so "a.jpg,b.jpg" gives a two-image preview.
                        // Every file goes to the image preview here, including video files.
                        Collections.addAll(data,bean.getFiles().split(","));
                        Bundle bundle = new Bundle();
                        bundle.putInt("INDEX",0);
                        bundle.putStringArrayList("IMAGE_LIST",data);
                        openActivity(PreviewImageActivity.class,bundle,null);
                    }
                });
            }
        }else if (itemType.equals("text") || itemType.equals("checkbox") || itemType.equals("number")) {
            // An empty result adds no handler, and this check also ensures the checkbox parse
            // below always has text to work on.
            if (!TextUtils.isEmpty(bean.getResult())){
                holder.oi_inspection_items.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = bean.getResult();
                        if (bean.getItemType().equals("checkbox")){
                            // A checkbox result is JSON for one option. Gson parses it, and the
                            // dialog shows the option name instead of the raw JSON.
                            OptionBean optionBean = new Gson().fromJson(bean.getResult(),OptionBean.class);
                            str = optionBean.getOptionName();
                        }
                        SeeContentDialog contentDialog = new SeeContentDialog(context,str);
                        contentDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans != null?beans.size():0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspection_items;
    }

}
