/*
 * Gathers the house, arrears and proprietor values for one record, taken from an
 * UrgeNewDetailBean, from a TaskDataBean, or from ten explicit arguments. The two copying
 * constructors fill the same nine fields and never set proprietorCode, which only the full
 * constructor or setProprietorCode fills. The getters and setters give plain access with no
 * checks. The class declares no no-argument constructor, so every instance starts from one of
 * these three sources.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

public class UrgeAddBean implements Serializable {

    private String housesName;
    private String arrearsAmount;//欠费总金额
    private String housesCode;
    private int id;
    private int nodeId;
    private String arrearsStartTime;
    private String proprietorCode;
    private String proprietorName;
    private String proprietorPhone;
    private String proprietorContactNumber;

    /**
     * Appending "" turns the result of getArrearsAmount into text whatever its type, so a number
     * 120.5 becomes "120.5". A null reference becomes the four-character text null rather than a
     * null field. Both phone fields receive the same contact number.
     */
    public UrgeAddBean(UrgeNewDetailBean detailBean) {
        this.id = detailBean.getId();
        this.housesName = detailBean.getHousesName();
        this.arrearsAmount = detailBean.getArrearsAmount()+"";
        this.housesCode = detailBean.getHousesCode();
        this.nodeId = detailBean.getNodeId();
        this.arrearsStartTime = detailBean.getArrearsStartTime();
        this.proprietorName = detailBean.getProprietorName();
        this.proprietorPhone=detailBean.getProprietorContactNumber();
        this.proprietorContactNumber=detailBean.getProprietorContactNumber();
    }

    /**
     * Copies arrearsAmount directly, so a null amount stays null, unlike in the other copying
     * constructor. proprietorName comes from a TaskDataBean whose constructors never set it, so it
     * is null unless setProprietorName was called on the source. housesCode, nodeId,
     * arrearsStartTime and the contact number are non-default only when that TaskDataBean was
     * built from an UrgeNewDetailBean.
     */
    public UrgeAddBean(TaskDataBean detailBean) {
        this.id = detailBean.getId();
        this.housesName = detailBean.getHousesName();
        this.arrearsAmount = detailBean.getArrearsAmount();
        this.housesCode = detailBean.getHousesCode();
        this.nodeId = detailBean.getNodeId();
        this.arrearsStartTime = detailBean.getArrearsStartTime();
        this.proprietorName = detailBean.getProprietorName();
        this.proprietorPhone=detailBean.getProprietorContactNumber();
        this.proprietorContactNumber=detailBean.getProprietorContactNumber();
    }

    /**
     * Assigns every argument, without checks, to the field of the same name. It is the only
     * constructor that sets proprietorCode or lets the two phone fields differ.
     */
    public UrgeAddBean(String housesName, String arrearsAmount, String housesCode, int id, int nodeId, String arrearsStartTime, String proprietorCode, String proprietorName, String proprietorPhone, String proprietorContactNumber) {
        this.housesName = housesName;
        this.arrearsAmount = arrearsAmount;
        this.housesCode = housesCode;
        this.id = id;
        this.nodeId = nodeId;
        this.arrearsStartTime = arrearsStartTime;
        this.proprietorCode = proprietorCode;
        this.proprietorName = proprietorName;
        this.proprietorPhone = proprietorPhone;
        this.proprietorContactNumber = proprietorContactNumber;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getArrearsStartTime() {
        return arrearsStartTime;
    }

    public void setArrearsStartTime(String arrearsStartTime) {
        this.arrearsStartTime = arrearsStartTime;
    }

    public String getProprietorCode() {
        return proprietorCode;
    }

    public void setProprietorCode(String proprietorCode) {
        this.proprietorCode = proprietorCode;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getProprietorPhone() {
        return proprietorPhone;
    }

    public void setProprietorPhone(String proprietorPhone) {
        this.proprietorPhone = proprietorPhone;
    }

    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }
}
