/*
 * Holds what an acceptance submission sends: the task id, overall comments, a signature image URL,
 * the submitter's name and phone, and one result per checked item. It is a plain mutable bean with
 * no checks, so every field stays null, or false, until a setter fills it.
 * AcceptAginConstract.Model.submitData takes one of these.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.util.List;

/**
 * 类描述:装修验收的提空对象
 */

public class HttpAcceptBean {
    private String auditTaskId;
    private String comments;
    private String signatureUrl;
    private String userRealName;
    private String phone;
    /**
     * Null until set. The getter hands back this same list rather than a copy, so adding items
     * through the returned list changes the bean.
     */
    private List<AcceptanceItemInfosBean> acceptanceItemInfos;

    public String getAuditTaskId() {
        return auditTaskId;
    }

    public void setAuditTaskId(String auditTaskId) {
        this.auditTaskId = auditTaskId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public List<AcceptanceItemInfosBean> getAcceptanceItemInfos() {
        return acceptanceItemInfos;
    }

    public void setAcceptanceItemInfos(List<AcceptanceItemInfosBean> acceptanceItemInfos) {
        this.acceptanceItemInfos = acceptanceItemInfos;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * One checked item: its name, a comment, a pass flag and a URL. It can be built in one step
     * with the four-argument constructor, or empty and then filled through setters.
     */
    public static class AcceptanceItemInfosBean
    {
        private String item;
        private String item_comment;
        /**
         * A primitive, so an item built with the no-argument constructor and never set reads as
         * not qualified, never as unknown.
         */
        private boolean qualified;
        private String url;

        public AcceptanceItemInfosBean(String item, String item_comment, boolean qualified, String url) {
            this.item = item;
            this.item_comment = item_comment;
            this.qualified = qualified;
            this.url = url;
        }

        /**
         * Leaves the three strings null and qualified false.
         */
        public AcceptanceItemInfosBean() {
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public boolean isQualified() {
            return qualified;
        }

        public void setQualified(boolean qualified) {
            this.qualified = qualified;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getItem_comment() {
            return item_comment;
        }

        public void setItem_comment(String item_comment) {
            this.item_comment = item_comment;
        }
    }
}
