/*
 * A referred project in full (projectDevelopment/selectProjectById): names, contact, area, state, the property types and the state history.
 */
package com.bradedex.housekeeper.development.entity;

import java.util.List;

public class ProjectDetailEntity {
    private String id;
    private String projectDeveplomentName;
    private String projectName;
    private String projectArea;
    private String keyName;
    private String keyPhone;
    private String createName;
    private String createTime;
    private String stateName;
    private String accountInfoId;
    private List<PrjectTypeInfoListBean> prjectTypeInfoList;
    private List<ProjectStateRecordListBean> projectStateRecordList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectDeveplomentName() {
        return projectDeveplomentName;
    }

    public void setProjectDeveplomentName(String projectDeveplomentName) {
        this.projectDeveplomentName = projectDeveplomentName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public void setProjectArea(String projectArea) {
        this.projectArea = projectArea;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyPhone() {
        return keyPhone;
    }

    public void setKeyPhone(String keyPhone) {
        this.keyPhone = keyPhone;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getAccountInfoId() {
        return accountInfoId;
    }

    public void setAccountInfoId(String accountInfoId) {
        this.accountInfoId = accountInfoId;
    }

    public List<PrjectTypeInfoListBean> getPrjectTypeInfoList() {
        return prjectTypeInfoList;
    }

    public void setPrjectTypeInfoList(List<PrjectTypeInfoListBean> prjectTypeInfoList) {
        this.prjectTypeInfoList = prjectTypeInfoList;
    }

    public List<ProjectStateRecordListBean> getProjectStateRecordList() {
        return projectStateRecordList;
    }

    public void setProjectStateRecordList(List<ProjectStateRecordListBean> projectStateRecordList) {
        this.projectStateRecordList = projectStateRecordList;
    }
}
