/*
 * Paging argument of list requests, sent as JSON in the "pageInfo" field: the page (1-based), the
 * order and the page size.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class PageInfo implements Serializable {
    private int currentPage;
    private String order;
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
