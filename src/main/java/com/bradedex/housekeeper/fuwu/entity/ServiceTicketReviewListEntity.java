/*
 * A page of ticket applications waiting for review (serviceCodeApply/getServiceTicketReview).
 * A row is handed to ReviewActivity as a Serializable extra.
 */
package com.bradedex.housekeeper.fuwu.entity;

import java.io.Serializable;
import java.util.List;

public class ServiceTicketReviewListEntity {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int quantity;
        private long createTime;
        private String projectName;
        private String userName;

        public int getId() {
            return id;
        }

        public int getQuantity() {
            return quantity;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
