/*
 * One page of the user's audited group short messages (appController/getAuditMsgList): each with
 * its id, title, status (0 waiting, 1 refused, 2 passed), read state (2 read) and date.
 */
package com.bradedex.housekeeper.shortMessage.bean;

import java.util.List;

public class messageListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int msgId;
        private String msgTitle;
        private int status;
        private int isRead;
        private String createDate;
        private String msgContent;

        public String getMsgContent() {
            return msgContent;
        }

        public int getMsgId() {
            return msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public int getStatus() {
            return status;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
