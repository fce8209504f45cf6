package com.bradedex.housekeeper.pzxj.entity.params;

/**
 * The body of a sign-in: the signing user and the id of the photo uploaded for it.
 */
public class SignInDataBean {
    private String uploadUrlId;
    private String userId;
    private String userNickName;

    public String getUploadUrlId() {
        return uploadUrlId;
    }

    public void setUploadUrlId(String uploadUrlId) {
        this.uploadUrlId = uploadUrlId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    @Override
    public String toString() {
        return "SignInDataBean{" + "uploadUrlId=" + uploadUrlId + ", " + "userId=" + userId + ", " + "userNickName=" + userNickName + "}";
    }
}
