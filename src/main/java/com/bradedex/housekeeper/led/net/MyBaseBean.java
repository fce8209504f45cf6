/*
 * Plain holder for an error code, a message and a count, using public fields and no behaviour.
 */
package com.bradedex.housekeeper.led.net;

public class MyBaseBean {
    public int errcode;
    public String errmsg;
    public int count;
}
