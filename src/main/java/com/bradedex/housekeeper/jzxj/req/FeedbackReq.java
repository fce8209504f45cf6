/*
 * The feedback on a module's unqualified items: the task and module, the user, the photos and
 * the fail reasons ticked for each item.
 */
package com.bradedex.housekeeper.jzxj.req;

import java.util.List;

public class FeedbackReq {
    private String taskId;
    private String modelName;
    private String userId;
    private String userName;
    private String userPhone;
    private List<String> feedBackImgList;
    private List<SlagTaskItemFeedResultDTOListBean> slagTaskItemFeedResultDTOList;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setFeedBackImgList(List<String> feedBackImgList) {
        this.feedBackImgList = feedBackImgList;
    }

    public void setSlagTaskItemFeedResultDTOList(List<SlagTaskItemFeedResultDTOListBean> slagTaskItemFeedResultDTOList) {
        this.slagTaskItemFeedResultDTOList = slagTaskItemFeedResultDTOList;
    }

    public static class SlagTaskItemFeedResultDTOListBean {
        private int taskItemId;
        private int taskItemContentId;
        private List<Integer> taskItemContentFailReasonIdList;

        public void setTaskItemId(int taskItemId) {
            this.taskItemId = taskItemId;
        }

        public void setTaskItemContentId(int taskItemContentId) {
            this.taskItemContentId = taskItemContentId;
        }

        public void setTaskItemContentFailReasonIdList(List<Integer> taskItemContentFailReasonIdList) {
            this.taskItemContentFailReasonIdList = taskItemContentFailReasonIdList;
        }
    }
}
