/*
 * The request body of event/list: page, limit and a filter of status (0 to do, 1 done), title
 * keyword and handling user id.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class HttpTaskBean {

    private int page;
    private int limit;
    private DataBean data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int status;
        private String title;
        private String handleUserId;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHandleUserId() {
            return handleUserId;
        }

        public void setHandleUserId(String handleUserId) {
            this.handleUserId = handleUserId;
        }
    }
}
