/*
 * A new unqualified feedback (api/app/feed/back/insert): the note, the project and supplier, the
 * user and the photos' addresses.
 */
package com.bradedex.housekeeper.jzxj.req;

import java.util.List;

public class InsertBackReq {
    private String feedBackContent;
    private String projectId;
    private String supplierId;
    private String userId;
    private String userName;
    private String userPhone;
    private List<String> feedBackImgList;

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setFeedBackImgList(List<String> feedBackImgList) {
        this.feedBackImgList = feedBackImgList;
    }
}
