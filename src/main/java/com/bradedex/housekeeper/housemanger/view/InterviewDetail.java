/*
 * Single callback delivering the talk entries of an InterviewDetailBean to an implementer.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.InterviewDetailBean;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface InterviewDetail extends IBaseView {
    void onInterviewDetailList(List<InterviewDetailBean.TalkListBean> talkListBeans);
}
