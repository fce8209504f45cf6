/*
 * Holds a list of message entries in the static nested ListDataBean, with every value, including
 * year, month and read status, kept as a public String.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.util.List;

public class WithdrawMsgBean {

    public List<ListDataBean> listData;

    public static class ListDataBean {
        public String msgTime;
        public String msgId;
        public String createTime;
        public String msg;
        public String msgType;
        public String msgStatus;//0:未读，1：已读

        public String year;
        public String orderId;
        public String projectId;
        public String month;
        public String userId;
    }
}
