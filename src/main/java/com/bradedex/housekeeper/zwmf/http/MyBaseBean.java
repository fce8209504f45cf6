/*
 * Plain holder for a response's errcode, errmsg and count values.
 */
package com.bradedex.housekeeper.zwmf.http;

public class MyBaseBean {
    public int errcode;
    public String errmsg;
    public int count;
}
