/*
 * Paging of a list request: page number, page size and sort order, sent as JSON.
 */
package www.jinke.com.library.bean;

import java.io.Serializable;

public class PageInfo implements Serializable {
    private int currentPage;
    private int pageSize;
    private String order;

    public int getCurrentPage() { return currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public String getOrder() { return order; }
    public void setOrder(String order) { this.order = order; }
}
