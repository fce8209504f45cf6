/*
 * Gathers every callback an implementer receives: detail list items, a wrapped owner record,
 * arrears details, a permission flag, urge data and its failure signal, message and member lists,
 * pay type, prepaid details and a flag for the new prepaid mode. There are two failure paths.
 * onError carries a code and a message, while getUrgeListError carries nothing.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.ArrearsDetailsBean;
import com.bradedex.housekeeper.housemanger.bean.HttpMemberResult;
import com.bradedex.housekeeper.housemanger.bean.HttpUrgeResult;
import com.bradedex.housekeeper.housemanger.bean.JudgePayTypeBean;
import com.bradedex.housekeeper.housemanger.bean.LackOfDetailBeam;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidDetail;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface LackOfDetailView extends IBaseView {
    void onLackDetailList(List<LackOfDetailBeam.DetailListBean> list);

    /**
     * Receives the whole HousingResult wrapper rather than the bare LackOfDetailBeam.
     */
    void onOwnerInfo(HousingResult<LackOfDetailBeam> lackOfDetailBeam);

    /**
     * 欠费详情
     *
     * @param body
     */
    void OnArrearsDetailsBean(ArrearsDetailsBean body);

    void onError(String errorCode, String errorMsg);

    /**
     * 是否有权限
     *
     * @param permission
     */
    void getPermission(boolean permission);

    void getUrgeList(HttpUrgeResult body);

    void getUrgeListError();

    void getMessageList(List<ManagerUrgeMessageBean> list);

    /**
     * Takes the DataBean entries of HttpMemberResult, not the result itself.
     */
    void getMemberList(List<HttpMemberResult.DataBean> list);

    /**
     * 判断欠费缴费类型
     *
     * @param body
     */
    void getJudgePayType(JudgePayTypeBean body);


    /**
     * 获取预缴详情
     *
     * @param body
     */
    void bindPrepaidDetail(NewSeePrepaidDetail body);

    /**
     * 判断是否展示新预缴模式
     *
     * @param isOpen
     */
    void onCheckNewSeeNext(boolean isOpen);
}
