/*
 * Shows the recorded items of a past device inspection and opens their content on tap according to
 * item type. Image items with stored files open either a video player or an image preview. Text,
 * checkbox and number items with a result open a dialog showing the readable value. Items of other
 * types, and items without files or a result, get no click handler here.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceItemBean;
import com.bradedex.housekeeper.sbxj.bean.OptionBean;
import com.bradedex.housekeeper.sbxj.view.PlayVideoActivity;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.viewholder.HistoryInspectionItemsViewHolder;
import com.bradedex.housekeeper.sbxj.weight.SeeContentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryInspectionItemAdapter extends BaseRecyclerAdapter<HistoryInspectionItemsViewHolder>{
    private List<HistoryDeviceItemBean> beans;
    public HistoryInspectionItemAdapter(Context context) {
        super(context);
    }
    public void setData(List<HistoryDeviceItemBean> beans){
        this.beans = beans;
        notifyDataSetChanged();
    }
    @Override
    protected HistoryInspectionItemsViewHolder getViewHolder(View view) {
        return new HistoryInspectionItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryInspectionItemsViewHolder holder, int position) {
        holder.bindViewData(beans.get(position));
        holder.oi_inspection_items.setOnClickListener(null);
        final HistoryDeviceItemBean bean = beans.get(position);
        // Every item must have a non-null type, because both type checks call equals on it.
        String itemType = bean.getItemType();
        if (bean.getItemType().equals("image")){
            // Files is a comma-separated string. A null or empty value leaves the row without a
            // handler.
            if (bean.getFiles() != null && bean.getFiles().length() > 0){
                holder.oi_inspection_items.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> data = new ArrayList<>();
                        // Splitting turns "a.jpg,b.jpg" into two entries. The video test below
                        // uses contains rather than endsWith, so a single entry with .mp4 anywhere
                        // in it goes to the player.
                        Collections.addAll(data,bean.getFiles().split(","));

                        // a single .mp4 file is played as video, everything else is previewed as images
                        if(data.size()==1 && data.get(0).contains(".mp4")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("videoPath", data.get(0));
                            openActivity(PlayVideoActivity.class, bundle, null);
                        }
                        else {
                            Bundle bundle = new Bundle();
                            // The preview receives the full list and opens at index 0, the first
                            // file.
                            bundle.putInt("INDEX", 0);
                            bundle.putStringArrayList("IMAGE_LIST", data);
                            openActivity(PreviewImageActivity.class, bundle, null);
                        }
                    }
                });
            }
        }else if (itemType.equals("text") || itemType.equals("checkbox") || itemType.equals("number")) {
            if (!TextUtils.isEmpty(bean.getResult())){
                holder.oi_inspection_items.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = bean.getResult();
                        // A checkbox result holds JSON for one option. Gson parses it into
                        // OptionBean, and the dialog shows the option name instead of the raw
                        // text.
                        if (bean.getItemType().equals("checkbox")){
                            if (!TextUtils.isEmpty(bean.getResult())){
                                OptionBean optionBean = new Gson().fromJson(bean.getResult(),OptionBean.class);
                                str = optionBean.getOptionName();
                            }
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
        // A null list from setData shows as empty.
        return beans != null?beans.size():0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspection_items;
    }
}
