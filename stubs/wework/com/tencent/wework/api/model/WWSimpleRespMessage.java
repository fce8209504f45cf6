/* Stand-in for the WeCom (企业微信) SDK (com.tencent.wework): the answer to a sent message. */
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    public static final int ERR_OK = 0;
    public static final int ERR_FAIL = -1;

    public int errCode;
    public String errMsg;
    public String descPkg;
    public String schema;
    public String appId;
    public String newSessionKey;
}
