/*
 * A BaseView that receives a single OnlyEntity through onDateData, and a DeslaggingEntity list
 * with a boolean flag through onListData.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.DeslaggingEntity;
import com.bradedex.housekeeper.bean.OnlyEntity;

import java.util.List;

public interface TappingWaitView extends BaseView {
    void onDateData(OnlyEntity onlyEntity);

    void onListData(boolean flag,List<DeslaggingEntity> list);
}
