/*
 * Binds one device inspection item into an OptionItemView row, with the item name on the start
 * side and a value chosen by item type on the end side. Checkbox results are JSON parsed with Gson
 * into an OptionBean, and its option name is shown. Image items with files show a view label, and
 * anything else shows the raw result.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.DeviceItemBean;
import com.bradedex.housekeeper.sbxj.bean.OptionBean;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class InspectionItemsViewHolder extends BaseViewHolder<DeviceItemBean> {
    @BindView(R.id.oi_inspection_items)
    public OptionItemView oi_inspection_items;
    public InspectionItemsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewData(DeviceItemBean data) {
        super.bindViewData(data);
        oi_inspection_items.setStartText(data.getItemName());
        // getItemType() is dereferenced directly, so it must be non-null.
        if (data.getItemType().equals("checkbox")) {
            String val = data.getResult();
            // An empty checkbox result returns before Gson runs, and the end text is cleared.
            if(TextUtils.isEmpty(val)){
               oi_inspection_items.setEndText("");
               return;
            }
            OptionBean optionBean = new Gson().fromJson(val, OptionBean.class);
            oi_inspection_items.setEndText(optionBean.getOptionName());
        } else if (data.getItemType().equals("image") && data.getFiles() != null
                && data.getFiles().length() > 0) {
            oi_inspection_items.setEndText("查看");
        }else {
            // Image items with null or empty files also land here and show their raw result.
            oi_inspection_items.setEndText(data.getResult());
        }
    }
}
