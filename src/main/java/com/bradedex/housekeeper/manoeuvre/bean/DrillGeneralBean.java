/*
 * Holds one plan record: its template and type, the regional, city and project organizations, its
 * status and how it was started, the leaders involved, the reviewer, the creator and timestamps,
 * with plain accessors. Every scalar field is a String, including numeric codes and ids, so
 * callers compare codes with equals rather than as numbers. The class performs no checks or
 * transitions; status changes arrive only through setStatus.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

/**
 * 总的预案列表 关联部门 步骤和状态
 */

public class DrillGeneralBean {
    /**
     * 预案
     */
    private String planId;
    /**
     * 预案模板id
     */
    private String planTemplateId;
    /**
     * 1：火警应急
     * 2：台风应急
     */
    private String planType;
    /**
     * 区域组织id
     */
    private String regionalOrganizationId;
    /**
     * 区域组织名称
     */
    private String regionalOrganizationName;
    /**
     * 城市组织id
     */
    private String cityOrganizationId;
    /**
     * 城市组织名称
     */
    private String cityOrganizationName;
    /**
     * 项目组织id
     */
    private String projectOrganizationId;
    /**
     * 项目名称
     */
    private String projectOrganizationName;
    /**
     * 1 创建 / 待启动 （初始化状态，只有创建人可操作）
     * 2 待校长复核（预演时）
     * 3 校长已复核待办（由待校长复核变迁而来）
     * 4 待监控 （校长复核按钮之后变迁）
     * 5 监控已复核待办 （由 待监控 变迁而来）
     * 6 执行中 （监控点启动按钮之后变迁）
     * 7 已完成 （最后一个步骤完成之后、或者回调中最后一个状态 已完成）
     */
    private String status;
    /**
     * 0 ：火警
     * 1 ：校长预演
     */
    private String initiateType;
    /**
     * 发起点
     */
    private String location;
    /**
     * 总指挥（校长）
     */
    private List<ChiefLeaderBean> chiefLeaderList;

    /**
     * 消防监控中心岗位id
     */
    private String monitorLeaderPostId;
    /**
     * 消防监控中心岗位名称
     */
    private String monitorLeaderPostName;
    /**
     * 总指挥人员id
     */
    private List<MonitorLeaderBean> monitorLeaderList;
    /**
     * 复核人id
     */
    private String reviewUserId;
    /**
     * 复核人名称
     */
    private String reviewUserName;
    /**
     * 开始时间(步骤启动时 生成)
     */
    private String startTime;
    /**
     * 逻辑删除
     */
    private String isDelete;
    /**
     * 创建人id
     */
    private String createUserId;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Kept as one String despite its name; this class never parses it into steps.
     */
    private String planStepList;

    /**
     * 服务器时间
     */
    private String currentTime;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanTemplateId() {
        return planTemplateId;
    }

    public void setPlanTemplateId(String planTemplateId) {
        this.planTemplateId = planTemplateId;
    }

    /**
     * Returns the type code as a String such as "1" or "2", while AllocationBean stores planType
     * as an int, so comparing the two needs converting.
     */
    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getRegionalOrganizationId() {
        return regionalOrganizationId;
    }

    public void setRegionalOrganizationId(String regionalOrganizationId) {
        this.regionalOrganizationId = regionalOrganizationId;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getCityOrganizationId() {
        return cityOrganizationId;
    }

    public void setCityOrganizationId(String cityOrganizationId) {
        this.cityOrganizationId = cityOrganizationId;
    }

    public String getCityOrganizationName() {
        return cityOrganizationName;
    }

    public void setCityOrganizationName(String cityOrganizationName) {
        this.cityOrganizationName = cityOrganizationName;
    }

    public String getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(String projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    /**
     * Returns the status code as a String from "1" to "7"; compare it with equals, because == on
     * Strings compares references.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The start code "0" or "1" as a String; null until set.
     */
    public String getInitiateType() {
        return initiateType;
    }

    public void setInitiateType(String initiateType) {
        this.initiateType = initiateType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Stores the given list itself, so later changes to that list show up here.
     */
    public void setChiefLeaderList(List<ChiefLeaderBean> chiefLeaderList) {
        this.chiefLeaderList = chiefLeaderList;
    }

    public List<ChiefLeaderBean> getChiefLeaderList() {
        return chiefLeaderList;
    }

    public String getMonitorLeaderPostId() {
        return monitorLeaderPostId;
    }

    public void setMonitorLeaderPostId(String monitorLeaderPostId) {
        this.monitorLeaderPostId = monitorLeaderPostId;
    }

    public String getMonitorLeaderPostName() {
        return monitorLeaderPostName;
    }

    public void setMonitorLeaderPostName(String monitorLeaderPostName) {
        this.monitorLeaderPostName = monitorLeaderPostName;
    }

    /**
     * As with chief leaders, the list reference is kept as passed.
     */
    public void setMonitorLeaderList(List<MonitorLeaderBean> monitorLeaderList) {
        this.monitorLeaderList = monitorLeaderList;
    }

    public List<MonitorLeaderBean> getMonitorLeaderList() {
        return monitorLeaderList;
    }

    public String getReviewUserId() {
        return reviewUserId;
    }

    public void setReviewUserId(String reviewUserId) {
        this.reviewUserId = reviewUserId;
    }

    public String getReviewUserName() {
        return reviewUserName;
    }

    public void setReviewUserName(String reviewUserName) {
        this.reviewUserName = reviewUserName;
    }

    /**
     * A String filled in from outside; this class never sets it when steps start.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * The logical-delete flag is a String, and this class does not hide or filter records by it.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public void setPlanStepList(String planStepList) {
        this.planStepList = planStepList;
    }

    public String getPlanStepList() {
        return planStepList;
    }

    /**
     * The server time is kept as a String with no parsing, so any comparison with startTime or
     * createTime must parse both.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }
}
