/*
 * The order filter's values, posted on EventBus by StorageOrderActivity to every order page.
 */
package com.bradedex.housekeeper.storage.bean;

import java.util.List;

public class FilterEvent {
    private String projectName;
    private String user;
    private String tel;
    private String orderNo;
    private String startTime;
    private String endTime;
    private List<Integer> serviceCateIdList;

    public FilterEvent(String projectName, String user, String tel, String orderNo, String startTime, String endTime,
                       List<Integer> serviceCateIdList) {
        this.projectName = projectName;
        this.user = user;
        this.tel = tel;
        this.orderNo = orderNo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.serviceCateIdList = serviceCateIdList;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUser() {
        return user;
    }

    public String getTel() {
        return tel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Integer> getServiceCateIdList() {
        return serviceCateIdList;
    }
}
