/*
 * Holds task statistics in two levels: the outer object carries one nested data object, and that
 * nested object carries counts and two text values. Every accessor only stores or returns its
 * field, with no check, conversion or computation. Any relation between the values, such as a rate
 * matching the counts, is therefore not enforced here.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class TaskStasticsBean {

    /**
     * Stays null until setData is called, so callers must check getData before reading any counts.
     */
    private TaskStasticsDataBean data;

    public TaskStasticsDataBean getData() {
        return data;
    }

    public void setData(TaskStasticsDataBean data) {
        this.data = data;
    }

    /**
     * Count fields are Integer rather than int, so an unset count reads as null, and unboxing it
     * into an int throws NullPointerException.
     */
    public static class TaskStasticsDataBean {
        /**
         * Average time and completion rate are kept as strings, so no arithmetic or formatting is
         * applied to them here.
         */
        private String avgUsedTime;//平均完成用时
        private Integer completed;//完成数
        private String completedPer;//完成率
        private Integer matterCount;//发起数量
        private Integer notReceived;//未领取
        private Integer notStarted;//未开始
        private Integer overTimed;//已超时
        private Integer proceed;//已处理数
        private Integer warned;//预警数

        public String getAvgUsedTime() {
            return avgUsedTime;
        }

        public void setAvgUsedTime(String avgUsedTime) {
            this.avgUsedTime = avgUsedTime;
        }

        public Integer getCompleted() {
            return completed;
        }

        public void setCompleted(Integer completed) {
            this.completed = completed;
        }

        public String getCompletedPer() {
            return completedPer;
        }

        public void setCompletedPer(String completedPer) {
            this.completedPer = completedPer;
        }

        public Integer getMatterCount() {
            return matterCount;
        }

        public void setMatterCount(Integer matterCount) {
            this.matterCount = matterCount;
        }

        public Integer getNotReceived() {
            return notReceived;
        }

        public void setNotReceived(Integer notReceived) {
            this.notReceived = notReceived;
        }

        public Integer getNotStarted() {
            return notStarted;
        }

        public void setNotStarted(Integer notStarted) {
            this.notStarted = notStarted;
        }

        public Integer getOverTimed() {
            return overTimed;
        }

        public void setOverTimed(Integer overTimed) {
            this.overTimed = overTimed;
        }

        public Integer getProceed() {
            return proceed;
        }

        public void setProceed(Integer proceed) {
            this.proceed = proceed;
        }

        public Integer getWarned() {
            return warned;
        }

        public void setWarned(Integer warned) {
            this.warned = warned;
        }
    }
}
