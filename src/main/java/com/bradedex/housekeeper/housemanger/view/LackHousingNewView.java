/*
 * Callbacks delivering a list of SmsBuildingBean items plus completion and error signals.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SmsBuildingBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface LackHousingNewView extends IBaseView {
    void onOwnerInfoList(List<SmsBuildingBean> list);

    void onCompleted();

    void onError();
}
