/*
 * A page of the notices of the user, read or not.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class NoticeBean {
    private int totalItems;
    private List<ListDataBean> listData;

    public int getTotalItems() {
        return totalItems;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String id;
        private String title;
        private String shortContent;
        private String sendTime;
        private String ifRead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShortContent() {
            return shortContent;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getIfRead() {
            return ifRead;
        }

    }

}
