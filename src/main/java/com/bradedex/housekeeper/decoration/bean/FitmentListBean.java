/*
 * FitmentListBean: one row of a fitment to-do list as the app lists it locally: the time, the
 * title (house and request) and the status text.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;

public class FitmentListBean implements Serializable {
    private String time;
    private String title;
    private String status;

    public FitmentListBean() {
    }

    public FitmentListBean(String time, String title, String status) {
        this.time = time;
        this.title = title;
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
