/*
 * Envelope of the housekeeper-fee service: errcode (200 = ok), errmsg, the payload under data and,
 * for paged lists, pageInfo with the total count.
 */
package com.bradedex.housekeeper.fee.net;

public class HttpResult<T> {
    private int errcode;
    private String errmsg;
    private T data;
    private PageInfo pageInfo;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class PageInfo {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
