/* Building chips of the charge-record filter. */
package com.bradedex.housekeeper.housemanger.ui.adapter;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.bean.BuildingBean;

import java.util.List;

public class SelectPuItemAdapter extends SelectAdapter<BuildingBean.DataBean.BuildListBean> {

    public SelectPuItemAdapter(Context context, List<BuildingBean.DataBean.BuildListBean> data) {
        super(context, data);
    }

    @Override
    String text(BuildingBean.DataBean.BuildListBean item) {
        return item.getBuildName();
    }

    @Override
    boolean selected(BuildingBean.DataBean.BuildListBean item) {
        return item.isSelect();
    }
}
