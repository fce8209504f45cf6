/*
 * The audit result of one group short message (appController/getMsgDetail): title, status
 * (2 passed), date, the refusal reason.
 */
package com.bradedex.housekeeper.shortMessage.bean;

public class MessageDetailBean {
    private String msgTitle;
    private int status;
    private String createDate;
    private String reason;

    public String getMsgTitle() {
        return msgTitle;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReason() {
        return reason;
    }
}
