/*
 * A patrol category of a point with its appoint flag and, for appointed categories, the users
 * allowed to patrol it (sent and received inside PointInfoBean).
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryUserBean implements Serializable {

    private String categoryId;
    private String categoryName;
    private int isAppoint;
    private List<UserBean> users;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }


    public static class UserBean implements Serializable {
        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
