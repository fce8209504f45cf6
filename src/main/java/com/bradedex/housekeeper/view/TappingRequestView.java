/*
 * A BaseView that receives the selectable TappingTimeEntity list and the OwnerEntity data, and is
 * told when a save succeeds.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.OwnerEntity;
import com.bradedex.housekeeper.bean.TappingTimeEntity;

import java.util.List;

public interface TappingRequestView extends BaseView {
    void onDateData(List<TappingTimeEntity> list);
    void onOwnerData(OwnerEntity ownerEntity);
    void onSaveSuccess();
}
