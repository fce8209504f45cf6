/*
 * Serializable paged message list. pageInfo gives page, size and total, and each RowsBean is one
 * message with its read state, type, push type and the ids that link it to a matter.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.io.Serializable;
import java.util.List;

public class MessageListBean extends MyBaseBean implements Serializable {

    public int code;
    public String msg;
    public PageInfoBean pageInfo;
    public List<RowsBean> data;

    public static class PageInfoBean implements Serializable {
        /**
         * size : 10
         * page : 1
         * total : 43
         */

        public int size;
        public int page;
        public int total;
    }

    public static class RowsBean implements Serializable {

        public String messageId;
        public String createTime;
        public String messageTitle;
        public String messageContent;
        /**
         * isRead is an int flag rather than a boolean, so test its numeric value.
         */
        public int isRead;
        public String messageTypeName;
        public String description;
        public int messageType;
        public String icon;
        public String prentId;
        public String matterId;
        public int pushType;

        public int urgePushCount; //催单推送次数
    }
}
