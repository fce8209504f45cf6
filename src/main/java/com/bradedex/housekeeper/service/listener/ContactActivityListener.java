/*
 * Callbacks for a mail list request: a MailListBean on success, or an error code and message.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.MailListBean;

public interface ContactActivityListener {

    void getMailListNext(MailListBean mailListBean);

    void getMailListError(String code, String msg);

}
