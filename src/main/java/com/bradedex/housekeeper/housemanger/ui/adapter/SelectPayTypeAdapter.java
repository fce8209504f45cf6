/* Pay-type chips of the charge-record filter (支付宝, 微信, 其他). */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.bean.SelectBean;

import java.util.List;

public class SelectPayTypeAdapter extends SelectAdapter<SelectBean> {

    public SelectPayTypeAdapter(Context context, List<SelectBean> data) {
        super(context, data);
    }

    @Override
    String text(SelectBean item) {
        return item.getName();
    }

    @Override
    boolean selected(SelectBean item) {
        return item.isSelect();
    }
}
