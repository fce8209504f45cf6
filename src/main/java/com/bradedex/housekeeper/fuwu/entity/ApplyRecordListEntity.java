/*
 * A page of the user's ticket applications (serviceCodeApply/getApplicationRecord). status 0
 * pending, 1 approved (passNumber may be below quantity), 2 refused; remake is the reviewer's note.
 */
package com.bradedex.housekeeper.fuwu.entity;

import java.util.List;

public class ApplyRecordListEntity {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long createTime;
        private String userName;
        private int status;
        private int quantity;
        private int passNumber;
        private String remake;

        public long getCreateTime() {
            return createTime;
        }

        public String getUserName() {
            return userName;
        }

        public int getStatus() {
            return status;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getPassNumber() {
            return passNumber;
        }

        public String getRemake() {
            return remake;
        }
    }
}
