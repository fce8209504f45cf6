/*
 * Holds the parsed reply of the feedback-list request: a list of task content entries, each with
 * an allow flag, its item and content ids, its text and the fail reasons that can be picked for
 * it. AppService returns it wrapped in JZHttpResult, and Gson fills it by field name, so the field
 * names here are the JSON keys. The setters let a screen change entries and reasons after parsing.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.util.List;

public class FeedbackListBean {

    /**
     * Null when the reply has no result key, because Gson leaves a missing field at its default
     * rather than making an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Gson maps this field by its own name, isCan, while the accessors follow the bean pattern
         * for booleans as isCan() and setCan(). Renaming the field changes the JSON key.
         */
        private boolean isCan;
        private int taskItemId;
        private int taskItemContentId;
        private String taskItemContent;
        /**
         * The reasons offered for this content entry. It may be null or empty, so check it before
         * iterating.
         */
        private List<SlagTaskItemContentFailReasonVOListBean> slagTaskItemContentFailReasonVOList;

        public boolean isCan() {
            return isCan;
        }

        public void setCan(boolean can) {
            isCan = can;
        }

        public int getTaskItemId() {
            return taskItemId;
        }

        public void setTaskItemId(int taskItemId) {
            this.taskItemId = taskItemId;
        }

        public int getTaskItemContentId() {
            return taskItemContentId;
        }

        public void setTaskItemContentId(int taskItemContentId) {
            this.taskItemContentId = taskItemContentId;
        }

        public String getTaskItemContent() {
            return taskItemContent;
        }

        public void setTaskItemContent(String taskItemContent) {
            this.taskItemContent = taskItemContent;
        }

        public List<SlagTaskItemContentFailReasonVOListBean> getSlagTaskItemContentFailReasonVOList() {
            return slagTaskItemContentFailReasonVOList;
        }

        public void setSlagTaskItemContentFailReasonVOList(List<SlagTaskItemContentFailReasonVOListBean> slagTaskItemContentFailReasonVOList) {
            this.slagTaskItemContentFailReasonVOList = slagTaskItemContentFailReasonVOList;
        }

        public static class SlagTaskItemContentFailReasonVOListBean {

            /**
             * Whether this reason is selected. The setter lets the value change after parsing.
             */
            private boolean isChoose;
            private int taskItemContentFailReasonId;
            private String taskItemContentFailReason;

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public int getTaskItemContentFailReasonId() {
                return taskItemContentFailReasonId;
            }

            public void setTaskItemContentFailReasonId(int taskItemContentFailReasonId) {
                this.taskItemContentFailReasonId = taskItemContentFailReasonId;
            }

            public String getTaskItemContentFailReason() {
                return taskItemContentFailReason;
            }

            public void setTaskItemContentFailReason(String taskItemContentFailReason) {
                this.taskItemContentFailReason = taskItemContentFailReason;
            }
        }
    }
}
