package com.bradedex.housekeeper.pzxj.entity;

import java.util.List;

/**
 * One page of the inspectors who checked an item before, with their report counts.
 */
public class ReportHistoryCheckUserEntity {
    private int total;
    private List<WorkReportUserInfo> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WorkReportUserInfo> getRows() {
        return rows;
    }

    public void setRows(List<WorkReportUserInfo> rows) {
        this.rows = rows;
    }

    public static class WorkReportUserInfo {
        private String checkUserId;
        private String checkUserName;
        private int totalReportNum;
        private int completeReportNum;
        private String createTime;

        public String getCheckUserId() {
            return checkUserId;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public int getTotalReportNum() {
            return totalReportNum;
        }

        public int getCompleteReportNum() {
            return completeReportNum;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
