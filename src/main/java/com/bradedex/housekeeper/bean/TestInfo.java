/*
 * Answer of an action without own data (register, delete a member): state and message.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class TestInfo implements Serializable {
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
