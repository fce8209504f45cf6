/*
 * Holds three message counts inside a data object; the sample shows notification 0, task 4 and
 * warn 29.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class MessageCountBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * notification : 0
         * task : 4
         * warn : 29
         */

        private Integer notification;
        /**
         * These Integer fields stay null when unset, and unboxing null into an int throws
         * NullPointerException, so callers compare with null first.
         */
        private Integer task;
        private Integer warn;

        public Integer getNotification() {
            return notification;
        }

        public void setNotification(Integer notification) {
            this.notification = notification;
        }

        public Integer getTask() {
            return task;
        }

        public void setTask(Integer task) {
            this.task = task;
        }

        public Integer getWarn() {
            return warn;
        }

        public void setWarn(Integer warn) {
            this.warn = warn;
        }
    }
}
