/* Stand-in for the WeCom (企业微信) SDK (com.tencent.wework): receives WeCom's answer to a sent message. */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
