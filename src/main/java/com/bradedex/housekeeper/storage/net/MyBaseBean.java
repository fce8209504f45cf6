/*
 * Plain response holder with a count, an error code and an error message.
 */
package com.bradedex.housekeeper.storage.net;

public class MyBaseBean {
    public int count;
    public String errmsg;
    public int errcode;
}
