/*
 * The check items of one module of a task (api/app/task/item/list): content, review standard and
 * the ids; qualified and unqualified are the marks the user sets on the screen.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.util.List;

public class SiteBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String taskItemId;
        private String taskContentId;
        private String taskItemContent;
        private String taskItemReviewIso;
        private boolean qualified;
        private boolean unqualified;

        public String getTaskItemId() {
            return taskItemId;
        }

        public String getTaskContentId() {
            return taskContentId;
        }

        public String getTaskItemContent() {
            return taskItemContent;
        }

        public String getTaskItemReviewIso() {
            return taskItemReviewIso;
        }

        public boolean isQualified() {
            return qualified;
        }

        public void setQualified(boolean qualified) {
            this.qualified = qualified;
        }

        public boolean isUnqualified() {
            return unqualified;
        }

        public void setUnqualified(boolean unqualified) {
            this.unqualified = unqualified;
        }
    }
}
