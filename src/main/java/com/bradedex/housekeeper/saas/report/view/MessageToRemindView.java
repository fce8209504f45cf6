/*
 * Callbacks for the several message lists a reminder screen loads, each list with its own success
 * method and its own error method taking a code and message. getDataNext carries a messageListBean
 * and getMessageListonNext a MessageBean, while one lone error callback covers the task-sign
 * request.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.manager.bean.BirthdayMessgaeBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.saas.report.bean.MessageBean;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;

public interface MessageToRemindView {
    void getDataNext(messageListBean baseEntry);
    void getDataErro(String code, String message);

    void getAppTaskSignDataonError(String code, String message);
    void getMessageListonNext(MessageBean baseEntry);
    void getMessageListonError(String code, String message);

    /**
     * Urge and birthday lists arrive wrapped in the paged HttpResultPageBean rather than as a
     * plain bean.
     */
    void getUrgeMessageListonNext(HttpResultPageBean<UrgeMessageBean> baseEntry);
    void getUrgeMessageListonError(String code, String message);


    void getBirthdayMessageListonNext(HttpResultPageBean<BirthdayMessgaeBean> baseEntry);
    void getBirthdayMessageListonError(String code, String message);

}
