/*
 * A page of the user's service tickets (serviceCodeUser/findByStatus): total count and the rows.
 * Times are epoch milliseconds; codeStatus 0 undistributed, 1 unused, 2 used, 3 not yet valid,
 * 4 expired.
 */
package com.bradedex.housekeeper.fuwu.entity;

import java.util.List;

public class ServiceTicketFindByStatusListEntity {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String codeNumber;
        private int codeStatus;
        private long startTime;
        private long endTime;
        private long distributeTime;
        private String userTel;
        private String projectName;

        public String getId() {
            return id;
        }

        public String getCodeNumber() {
            return codeNumber;
        }

        public int getCodeStatus() {
            return codeStatus;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getDistributeTime() {
            return distributeTime;
        }

        public String getUserTel() {
            return userTel;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
