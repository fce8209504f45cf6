/*
 * Answer of asking for a delay of a report order's node: the delay's id, state and time.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class StartDelayBean implements Serializable {
    private String id;
    private String status;
    private String delayTime;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
