/*
 * Wraps task totals: an outer object holds one nested data object with three counts, each stored
 * and returned unchanged.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class TaskTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These counts are primitive int, so an unset count reads as 0 rather than null, and a
         * missing value cannot be told apart from zero.
         */
        private int procCount;
        private int warningCount;
        private int poolTotal;

        public int getProcCount() {
            return procCount;
        }

        public void setProcCount(int procCount) {
            this.procCount = procCount;
        }

        public int getWarningCount() {
            return warningCount;
        }

        public void setWarningCount(int warningCount) {
            this.warningCount = warningCount;
        }

        public int getPoolTotal() {
            return poolTotal;
        }

        public void setPoolTotal(int poolTotal) {
            this.poolTotal = poolTotal;
        }
    }
}
