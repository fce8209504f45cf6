/*
 * Plain response holder with public error code, message and count fields.
 */
package com.bradedex.housekeeper.manager.facedoorhttp;

public class MyBaseBean {
    public int errcode;
    public String errmsg;
    public int count;
}
