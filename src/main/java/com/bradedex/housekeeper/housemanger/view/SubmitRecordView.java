/*
 * Single callback handing the SugListBean entries of a SubmitRecordBean to an implementer.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.SubmitRecordBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface SubmitRecordView extends IBaseView {
    void onSubmitRecordList(List<SubmitRecordBean.SugListBean> sugListBeans);
}
