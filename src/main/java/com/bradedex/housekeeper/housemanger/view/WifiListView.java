/*
 * Single callback delivering the ListDataBean entries of a WifiListBean to an implementer.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.WifiListBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface WifiListView extends IBaseView {
    void onWifiList(List<WifiListBean.ListDataBean> listDataBeans);
}
