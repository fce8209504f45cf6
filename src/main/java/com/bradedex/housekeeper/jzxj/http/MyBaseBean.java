/*
 * Plain holder with public fields for an error code, an error message and a count.
 */
package com.bradedex.housekeeper.jzxj.http;

public class MyBaseBean {

    public int errcode;
    public String errmsg;
    public int count;
}
