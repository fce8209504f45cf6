/*
 * Answer of an action request without a payload of its own (e.g. logout): a state and the
 * server's message.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class AppHandleInfo implements Serializable {
    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
