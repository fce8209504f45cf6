/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.network;

/** The state of one load: whether it refreshes from the first page, and the page it asks for. */
public class HttpRequest {
    public boolean isRefresh;
    public int currentPage;

    public HttpRequest(boolean isRefresh, int currentPage) {
        this.isRefresh = isRefresh;
        this.currentPage = currentPage;
    }
}
