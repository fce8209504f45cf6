/*
 * Carries a plan type and a task id and is Serializable, so the object can be passed whole between
 * components. The sample shows planType 1 and taskId 178734.
 */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;

public class TaskPushData implements Serializable {
    /**
     * planType : 1
     * taskId : 178734
     */

    private String planType;
    /**
     * planType is text while taskId is an int, so a missing task id reads 0. A caller checking
     * planType must compare strings, such as "1", not the number 1.
     */
    private int taskId;

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
