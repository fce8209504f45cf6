/*
 * Callbacks of the key room list.
 */
package com.bradedex.housekeeper.housemanger.view.key;

import com.bradedex.housekeeper.housemanger.bean.RoomManagerBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface IRoomManagerView extends IBaseView {
    void onHouseListBean(List<RoomManagerBean.HouseListBean> houseListBeanList);
}
