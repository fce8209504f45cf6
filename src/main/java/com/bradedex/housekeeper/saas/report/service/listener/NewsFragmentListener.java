/*
 * Message-list loading yields a MsgBean. A read-status update yields an EmptyBean together with an
 * int isReadstatus, and each has its own error callback.
 */
package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.bean.MsgBean;

public interface NewsFragmentListener {
    void initMagDataNext(MsgBean data);

    void initMagDataError(String code, String msg);

    void updateReadStatusNext(EmptyBean data, int isReadstatus);

    void updateReadStatusError(String code, String msg);
}
