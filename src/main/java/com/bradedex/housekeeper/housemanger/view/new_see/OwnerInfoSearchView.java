/*
 * Callbacks of the owner search screen.
 */
package com.bradedex.housekeeper.housemanger.view.new_see;

import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface OwnerInfoSearchView extends IBaseView {
    void onOwnerInfoDetailList(List<OwnerInfoDetailBean.OwnerListBean> dataList);
}
