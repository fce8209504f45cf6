/*
 * The offline package of a task (api/point/getTaskDataPackage): the tasks with their points,
 * devices and check items.
 */
package com.bradedex.housekeeper.sbxj.bean.offline;

import java.util.List;

public class OfflinePackBean {
    private int code;
    private String msg;
    private List<OfflineTaskBean> data;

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

    public List<OfflineTaskBean> getData() {
        return data;
    }

    public void setData(List<OfflineTaskBean> data) {
        this.data = data;
    }
}
