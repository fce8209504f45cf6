package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.bean.PersonalTaskBean;

/**
 * Callbacks for a message list, header data and a read status update; the first two each pair a
 * success with a code-and-message error.
 */
public interface MsgFragmentListener {

    // 请求消息列表返回
    void requestMsgListNext(MsgBean entity);

    void requestMsgListError(String code, String msg);

    // 头部数据返回
    void requestMsgDataNext(PersonalTaskBean entity);

    void requestMsgDataError(String code, String msg);

    /**
     * Gets only a position and has no error counterpart.
     */
    void updateReadStatusNext(int pos);

}
