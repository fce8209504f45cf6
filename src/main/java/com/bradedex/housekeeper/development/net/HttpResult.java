/*
 * The envelope every development endpoint answers with: errcode (200 means success), errmsg, the
 * payload in data and, for paged lists, pageInfo with the total number of rows.
 */
package com.bradedex.housekeeper.development.net;

public class HttpResult<T> {
    private int errcode;
    private String errmsg;
    private T data;
    private PageInfo pageInfo;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfo {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
