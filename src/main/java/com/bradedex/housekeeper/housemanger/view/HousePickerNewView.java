/*
 * Callbacks delivering a list of SmsBuildingHouseBean items, plus completion and error signals
 * that carry no payload.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface HousePickerNewView extends IBaseView {
    void onLackDetailList(List<SmsBuildingHouseBean> objList);

    void onCompleted();

    void onError();
}
