/*
 * The answer of /Apis/NotOnline/data: the patrol tasks of the user and project to keep offline.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.util.List;

public class OfflinePatrolPackBean {

    private int code;
    private String msg;
    private List<OfflinePatrolBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<OfflinePatrolBean> getData() {
        return data;
    }

    public void setData(List<OfflinePatrolBean> data) {
        this.data = data;
    }
}
