/* Stand-in for the WeCom (企业微信) SDK (com.tencent.wework): the API object made by WWAPIFactory. */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
