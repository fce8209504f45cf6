package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;

public class LawsuitUpgradeBean implements Serializable {
    private List<LawsuitUpgradeBean.UpgradeListBean> upgradeList;
    private List<LawsuitUpgradeBean.SkipListBean> skipList;

    public List<LawsuitUpgradeBean.UpgradeListBean> getUpgradeList() {
        return upgradeList;
    }

    public void setUpgradeList(List<LawsuitUpgradeBean.UpgradeListBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    public List<LawsuitUpgradeBean.SkipListBean> getSkipList() {
        return skipList;
    }

    public void setSkipList(List<LawsuitUpgradeBean.SkipListBean> skipList) {
        this.skipList = skipList;
    }

    public static class SkipListBean implements Serializable {
        private String userId;
        private String userName;
        private String userPhone;
        private String roleId;
        private String roleName;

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

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }

    public static class UpgradeListBean implements Serializable {
        private String userId;
        private String userName;
        private String userPhone;
        private String roleId;
        private String roleName;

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

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
