/*
 * Single callback that delivers the garage entries of a CarAddressModel to an implementing view.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.CarAddressModel;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

/**
 * 车库列表
 */

public interface CarAddressView extends IBaseView {

    void onCarAddressListBean(List<CarAddressModel.GarageListBean> result);
}
