/*
 * Collects callbacks for several independent message requests, each with its own success and error
 * method. These cover the general MessageBean list and birthday and urge messages delivered as
 * paged HttpResultPageBean results. They also cover a messageListBean delivered through
 * getDataNext, and an error-only callback for app task sign data.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.manager.bean.BirthdayMessgaeBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.saas.report.bean.MessageBean;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;

public interface MessageListener {

    void getMessageListonNext(MessageBean messageBean);

    void getMessageListonError(String code, String msg);

    void getBirthdayMessageListonError(String code, String msg);

    void getBirthdayMessageListonNext(HttpResultPageBean<BirthdayMessgaeBean> httpResultPageBean);

    void getUrgeMessageListonError(String code, String msg);

    void getUrgeMessageListonNext(HttpResultPageBean<UrgeMessageBean> httpResultPageBean);

    void getAppTaskSignDataonError(String code, String msg);

    void getDataError(String code, String msg);

    void getDataNext(messageListBean messageListBean);
}
