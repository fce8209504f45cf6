/*
 * Collects the paging and filter values for an order list query. Page number and size are ints;
 * the order number, phones, names, project, status and time range are text filters; category ids
 * are a list. Every field starts as 0 or null and changes only through its setter.
 */
package com.bradedex.housekeeper.storage.bean;

import java.util.List;

public class StorageOrderReq {
    /**
     * pageNumber : 1
     * pageSize : 10
     * serviceComboOrderNo : 20180412078429
     * serviceMajorPhone :
     * serviceOrderEndTime :
     * serviceOrderStartTime :
     * serviceOrderStatus :
     * serviceOwnerName :
     * serviceOwnerPhone :
     * serviceProjectName :
     */

    private int pageNumber;
    /**
     * Both paging ints default to 0, not to the 1 and 10 in the sample, so leaving them unset
     * leaves a page size of 0.
     */
    private int pageSize;
    private String serviceComboOrderNo;
    private String serviceMajorPhone;
    /**
     * Start and end times are plain strings; no format is checked, and nothing ensures the start
     * comes before the end.
     */
    private String serviceOrderEndTime;
    private String serviceOrderStartTime;
    /**
     * A String here, though OrderDetailBean stores the status as an int. An empty string, as in
     * the sample, is a different value from null.
     */
    private String serviceOrderStatus;
    private String serviceOwnerName;
    private String serviceOwnerPhone;
    private String serviceProjectName;
    /**
     * Not in the sample above and null until set. The getter returns the same list object, so
     * later edits to that list show up in this request.
     */
    private List<Integer> serviceCateIdList;


    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getServiceComboOrderNo() {
        return serviceComboOrderNo;
    }

    public void setServiceComboOrderNo(String serviceComboOrderNo) {
        this.serviceComboOrderNo = serviceComboOrderNo;
    }

    public String getServiceMajorPhone() {
        return serviceMajorPhone;
    }

    public void setServiceMajorPhone(String serviceMajorPhone) {
        this.serviceMajorPhone = serviceMajorPhone;
    }

    public String getServiceOrderEndTime() {
        return serviceOrderEndTime;
    }

    public void setServiceOrderEndTime(String serviceOrderEndTime) {
        this.serviceOrderEndTime = serviceOrderEndTime;
    }

    public String getServiceOrderStartTime() {
        return serviceOrderStartTime;
    }

    public void setServiceOrderStartTime(String serviceOrderStartTime) {
        this.serviceOrderStartTime = serviceOrderStartTime;
    }

    public String getServiceOrderStatus() {
        return serviceOrderStatus;
    }

    public void setServiceOrderStatus(String serviceOrderStatus) {
        this.serviceOrderStatus = serviceOrderStatus;
    }

    public String getServiceOwnerName() {
        return serviceOwnerName;
    }

    public void setServiceOwnerName(String serviceOwnerName) {
        this.serviceOwnerName = serviceOwnerName;
    }

    public String getServiceOwnerPhone() {
        return serviceOwnerPhone;
    }

    public void setServiceOwnerPhone(String serviceOwnerPhone) {
        this.serviceOwnerPhone = serviceOwnerPhone;
    }

    public String getServiceProjectName() {
        return serviceProjectName;
    }

    public void setServiceProjectName(String serviceProjectName) {
        this.serviceProjectName = serviceProjectName;
    }

    public List<Integer> getServiceCateIdList() {
        return serviceCateIdList;
    }

    public void setServiceCateIdList(List<Integer> serviceCateIdList) {
        this.serviceCateIdList = serviceCateIdList;
    }
}
