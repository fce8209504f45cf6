/*
 * Holds an error code, a count and an error message.
 */
package com.bradedex.housekeeper.report.http;

public class MyBaseBean {
    public int errcode;
    public int count;
    public String errmsg;
}
