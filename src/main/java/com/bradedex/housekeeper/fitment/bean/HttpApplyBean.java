/*
 * Carries one decision on an application task: whether it is approved, the comments, the task id,
 * and the submitter's name and phone. ApplyConstract.Model.submitData takes it.
 */
package com.bradedex.housekeeper.fitment.bean;

/**
 * 类描述:提交数据对象
 */

public class HttpApplyBean {
    private String comments;
    /**
     * An int here, while ApplyConstract.Model.getData takes the same id as a String, so callers
     * convert between the two.
     */
    private int auditTaskId;
    /**
     * Defaults to false, so a bean whose approval flag is never set submits as not approved.
     */
    private boolean approve;
    private String userRealName;
    private String phone;
    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public int getAuditTaskId() {
        return auditTaskId;
    }

    public void setAuditTaskId(int auditTaskId) {
        this.auditTaskId = auditTaskId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
