/*
 * Callbacks delivering a RushBean page bean or an error message string.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.RushBean;

import www.jinke.com.library.base.IBaseView;

public interface RushListView extends IBaseView {
    void onLackList(RushBean.DataBean.PageBeanBean mPageBean);

    void onError(String msg);
}
