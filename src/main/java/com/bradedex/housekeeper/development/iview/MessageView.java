/*
 * Receives message-centre results: a message list, an edit acknowledgement, one message by id and
 * a message count. getAuthority alone takes a bare list of strings rather than an HttpResult.
 */
package com.bradedex.housekeeper.development.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.development.entity.MessageEntity;
import com.bradedex.housekeeper.development.net.HttpResult;

import java.util.List;

/**
 * 消息中心
 */

public interface MessageView extends BaseView {
    void onError(String errorCode, String errorMsg);

    void pushRecordList(HttpResult<List<MessageEntity>> result);

    void pushRecordEdit(HttpResult result);

    void pushRecordSelectById(HttpResult<MessageEntity> result);

    void getAuthority(List<String> resualt);
    void messageNum(HttpResult<Integer> result);

    @Override
    void showLoading();
}
