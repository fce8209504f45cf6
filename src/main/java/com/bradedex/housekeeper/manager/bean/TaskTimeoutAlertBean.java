package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class TaskTimeoutAlertBean implements Serializable {
    private Integer type;
    private String taskId;
    private String nodeId;
    private String extraId;
    private String content;
    private String title;
    private String createTime;
    private String preUerRole;
    private String preUserName;
    private String nextUserRole;
    private String nextUserName;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPreUerRole() {
        return preUerRole;
    }

    public void setPreUerRole(String preUerRole) {
        this.preUerRole = preUerRole;
    }

    public String getPreUserName() {
        return preUserName;
    }

    public void setPreUserName(String preUserName) {
        this.preUserName = preUserName;
    }

    public String getNextUserRole() {
        return nextUserRole;
    }

    public void setNextUserRole(String nextUserRole) {
        this.nextUserRole = nextUserRole;
    }

    public String getNextUserName() {
        return nextUserName;
    }

    public void setNextUserName(String nextUserName) {
        this.nextUserName = nextUserName;
    }
}
