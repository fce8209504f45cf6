/*
 * Carries one task item id and one task content id, both kept as strings. A list of these is the
 * JSON body that AppService.feedbackList posts.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.io.Serializable;

public class SiteIdsBean implements Serializable {
    private String taskItemId;
    private String taskContentId;

    public String getTaskContentId() {
        return taskContentId;
    }

    public void setTaskContentId(String taskContentId) {
        this.taskContentId = taskContentId;
    }

    public String getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }
}
