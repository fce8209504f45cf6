/*
 * The logged-in user as the features read it back from the "workBench" preference (the login
 * answer stored as JSON by the start screen): name, user id and roles.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {
    private String name;
    private int userId;
    private String sessionId;
    private String mobile;
    private List<RolesBean> roles;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public static class RolesBean implements Serializable {
        private String roleCode;
        private String roleName;

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
