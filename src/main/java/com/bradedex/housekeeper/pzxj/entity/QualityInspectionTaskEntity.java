/*
 * Holds a list of task rows with a total and a status code. Each row identifies a work project and
 * its task by id, number, name, status and end time, and can describe itself through toString.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.util.List;

public class QualityInspectionTaskEntity {
    /**
     * Kept separately from rows, and nothing here enforces that it equals rows.size().
     */
    private int total;
    private int code;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private int workProjectId;
        private int workProjectTaskId;
        private String workProjectName;
        private String workProjectNo;
        /**
         * A plain int with no range check, so a missing value reads as 0.
         */
        private int workProjectStatus;
        /**
         * Stored as text and never parsed here.
         */
        private String workProjectEndTime;

        public int getWorkProjectId() {
            return workProjectId;
        }

        public void setWorkProjectId(int workProjectId) {
            this.workProjectId = workProjectId;
        }

        public int getWorkProjectTaskId() {
            return workProjectTaskId;
        }

        public void setWorkProjectTaskId(int workProjectTaskId) {
            this.workProjectTaskId = workProjectTaskId;
        }

        public String getWorkProjectName() {
            return workProjectName;
        }

        public void setWorkProjectName(String workProjectName) {
            this.workProjectName = workProjectName;
        }

        public String getWorkProjectNo() {
            return workProjectNo;
        }

        public void setWorkProjectNo(String workProjectNo) {
            this.workProjectNo = workProjectNo;
        }

        public int getWorkProjectStatus() {
            return workProjectStatus;
        }

        public void setWorkProjectStatus(int workProjectStatus) {
            this.workProjectStatus = workProjectStatus;
        }

        public String getWorkProjectEndTime() {
            return workProjectEndTime;
        }

        public void setWorkProjectEndTime(String workProjectEndTime) {
            this.workProjectEndTime = workProjectEndTime;
        }

        /**
         * Builds a debug string of all six fields in declaration order, wrapping string fields in
         * single quotes and leaving ints bare. For example, id 3, task 7 and a null name give
         * RowsBean{workProjectId=3, workProjectTaskId=7, workProjectName='null', ...}, because
         * string concatenation turns null into the text null.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "workProjectId=" + workProjectId +
                    ", workProjectTaskId=" + workProjectTaskId +
                    ", workProjectName='" + workProjectName + '\'' +
                    ", workProjectNo='" + workProjectNo + '\'' +
                    ", workProjectStatus=" + workProjectStatus +
                    ", workProjectEndTime='" + workProjectEndTime + '\'' +
                    '}';
        }
    }
}
