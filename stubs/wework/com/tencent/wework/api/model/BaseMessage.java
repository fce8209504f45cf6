/* Stand-in for the WeCom (企业微信) SDK (com.tencent.wework): base of the messages sent to and answered by WeCom. */
package com.tencent.wework.api.model;

public abstract class BaseMessage {
    /** Whether the message holds what it needs to be sent. */
    public boolean checkArgs() {
        return true;
    }
}
