/*
 * Shows one HistoryDeviceItemBean as an option row: item name on the left, and on the right a
 * value chosen by item type. Checkbox results are stored as JSON and decoded with Gson, image
 * items show a view label, and any other type shows the raw result.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceItemBean;
import com.bradedex.housekeeper.sbxj.bean.OptionBean;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class HistoryInspectionItemsViewHolder extends BaseViewHolder<HistoryDeviceItemBean> {
    @BindView(R.id.oi_inspection_items)
    public OptionItemView oi_inspection_items;
    public HistoryInspectionItemsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(HistoryDeviceItemBean data) {
        super.bindViewData(data);
        oi_inspection_items.setStartText(data.getItemName());

        if(data.getItemType().equals("checkbox")){
            String result = data.getResult();
            // An empty or null checkbox result clears the right-hand text and returns before
            // parsing.
            if(TextUtils.isEmpty(result)){
                oi_inspection_items.setEndText("");
                return;
            }
            // Gson maps the JSON result onto OptionBean, and only its option name is displayed.
            OptionBean bean = new Gson().fromJson(result, OptionBean.class);
            oi_inspection_items.setEndText(bean.getOptionName());
        }else if(data.getItemType().equals("image") && data.getFiles() != null && data.getFiles().length() > 0){
            oi_inspection_items.setEndText("查看");
        }else{
            oi_inspection_items.setEndText(data.getResult());
        }
    }
}
