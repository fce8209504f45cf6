/*
 * Describes one report's progress: its type, item name and number, the current progress text, and
 * a history list. Each history entry records a step name, a remark, a user and a time.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.util.List;

public class ReportProgressDetailEntity {

    /**
     * A boxed Integer, so it can be null when absent. Unboxing it to int, for example in a switch
     * or an arithmetic comparison, then throws NullPointerException.
     */
    private Integer reportType;
    private String checkItemName;
    private String thirdReportNo;
    /**
     * The current step as text; nothing here links it to the last entry of
     * allProcessingProgressDaoList.
     */
    private String currProcessingProgress;
    /**
     * History entries are kept in the order they are set, with no sorting by reportCreateTime
     * here.
     */
    private List<AllProcessingProgressDao> allProcessingProgressDaoList;

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public String getCheckItemName() {
        return checkItemName;
    }

    public void setCheckItemName(String checkItemName) {
        this.checkItemName = checkItemName;
    }

    public String getThirdReportNo() {
        return thirdReportNo;
    }

    public void setThirdReportNo(String thirdReportNo) {
        this.thirdReportNo = thirdReportNo;
    }

    public String getCurrProcessingProgress() {
        return currProcessingProgress;
    }

    public void setCurrProcessingProgress(String currProcessingProgress) {
        this.currProcessingProgress = currProcessingProgress;
    }

    public List<AllProcessingProgressDao> getAllProcessingProgressDaoList() {
        return allProcessingProgressDaoList;
    }

    public void setAllProcessingProgressDaoList(List<AllProcessingProgressDao> allProcessingProgressDaoList) {
        this.allProcessingProgressDaoList = allProcessingProgressDaoList;
    }

    public static class AllProcessingProgressDao {

        /**
         * The time is kept as raw text and never parsed.
         */
        private String reportCreateTime;
        private String processingProgressName;
        private String remark;
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProcessingProgressName() {
            return processingProgressName;
        }

        public void setProcessingProgressName(String processingProgressName) {
            this.processingProgressName = processingProgressName;
        }

        public String getReportCreateTime() {
            return reportCreateTime;
        }

        public void setReportCreateTime(String reportCreateTime) {
            this.reportCreateTime = reportCreateTime;
        }
    }
}
