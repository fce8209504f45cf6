/*
 * A task picture's detail: the picture, where and when it was captured, its review state
 * (handlerStatus 3 reviewed) and the review's score, comment, reformer, copy-to and failed items.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class TaskDetail {
    private String uuid;
    private String captureTaskUuid;
    private String picUrl;
    private String orgUuid;
    private String orgName;
    private String cameraName;
    private String captureTime;
    private int handlerStatus;
    private int score;
    private String comment;
    private String reformUserUuid;
    private String ccUser;
    private List<TaskDetailProblem> problems;

    public String getUuid() {
        return uuid;
    }

    public String getCaptureTaskUuid() {
        return captureTaskUuid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getCaptureTime() {
        return captureTime;
    }

    public int getHandlerStatus() {
        return handlerStatus;
    }

    public int getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }

    public String getReformUserUuid() {
        return reformUserUuid;
    }

    public String getCcUser() {
        return ccUser;
    }

    public List<TaskDetailProblem> getProblems() {
        return problems;
    }
}
