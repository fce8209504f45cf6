package com.bradedex.housekeeper.saas.report.bean;

/**
 * One task reminder of the manager server's reminder list: title and text, whether it was read
 * (0 = unread), its type (10 and 11 are timeout alerts), the task it is about and that task's kind.
 */
public class TaskMsgRemindBean {
    private int id;
    private String title;
    private String content;
    private int isRead;
    private int type;
    private int taskType;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
