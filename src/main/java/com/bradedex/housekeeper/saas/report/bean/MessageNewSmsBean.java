/*
 * A page of the SMS task messages (the new SMS service) with their audit result.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;
import java.util.List;

public class MessageNewSmsBean implements Serializable {
    private int total;
    private List<ItemsDTO> items;

    public int getTotal() {
        return total;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO implements Serializable {
        private String id;
        private String title;
        private String createdAt;
        private boolean hasRead;
        private TaskAuditDTO taskAudit;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public boolean getHasRead() {
            return hasRead;
        }

        public TaskAuditDTO getTaskAudit() {
            return taskAudit;
        }

    }

    public static class TaskAuditDTO implements Serializable {
        private boolean passed;
        private String reason;

        public boolean getPassed() {
            return passed;
        }

        public String getReason() {
            return reason;
        }

    }

}
