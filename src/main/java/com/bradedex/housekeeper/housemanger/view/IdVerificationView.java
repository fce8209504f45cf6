/*
 * Single callback delivering the WanwanBean entries of an IdVerificationBean to an implementing
 * view.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.IdVerificationBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

/**
 * 身份验证
 */

public interface IdVerificationView extends IBaseView {

    void onAuList(List<IdVerificationBean.WanwanBean> wanwanBeans);
}
