/*
 * A BaseView that receives a list of DeslaggingEntity items with a boolean flag, or an error
 * carrying the same flag.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.DeslaggingEntity;

import java.util.List;

public interface TappingHistoryView extends BaseView {
    void getListData(boolean flag,List<DeslaggingEntity> list);
    void getListDataError(boolean flag);
}
