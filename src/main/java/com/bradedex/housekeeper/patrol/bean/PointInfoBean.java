/*
 * A patrol point as added, edited and read by the point-management screens: identity, NFC code,
 * project, position, state, tags and its categories with their appointed users.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class PointInfoBean implements Serializable {

    private String id;
    private String userId;
    private String userName;
    private String phone;
    private String roleIds;
    private String pointId;
    private String nfcCode;
    private String pointName;
    private String projectId;
    private String projectName;
    private String position;
    private String pointCode;
    private String state;
    private String label;
    private List<CategoryUserBean> categoryUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getNfcCode() {
        return nfcCode;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<CategoryUserBean> getCategoryUser() {
        return categoryUser;
    }

    public void setCategoryUser(List<CategoryUserBean> categoryUser) {
        this.categoryUser = categoryUser;
    }
}
