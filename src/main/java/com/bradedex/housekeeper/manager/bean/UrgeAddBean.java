/*
 * Holds one arrears entry for a house, built either from explicit values or copied from one of two
 * other record types. Each constructor fills only some fields, and the rest stay null or 0 until
 * the setters are used. The getters and setters only read and assign, with no checks.
 */
package com.bradedex.housekeeper.manager.bean;

import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;

import java.io.Serializable;

/**
 * Serializable, so every field type here must stay serializable as well.
 */
public class UrgeAddBean implements Serializable {
    private String housesName;//商铺名称
    private String arrearsAmount;//欠费金额
    private String housesCode;//商铺号

    /**
     * id and nodeId read 0 in any instance whose constructor was not given them.
     */
    private int id;
    private int nodeId;
    private String arrearsStartTime;
    /**
     * proprietorCode and proprietorPhone are set only by the first constructor or by their
     * setters; the two copying constructors leave them null.
     */
    private String proprietorCode;
    private String proprietorName;
    private String proprietorPhone;
    private String proprietorContactNumber;


    /**
     * Arguments map by position: name to housesName, fee to arrearsAmount and num to housesCode;
     * the rest keep their field names. No value is checked.
     */
    public UrgeAddBean(String name, String fee, String num, int id, int nodeId, String arrearsStartTime, String proprietorCode, String proprietorName, String proprietorPhone, String proprietorContactNumber) {
        this.housesName = name;
        this.arrearsAmount = fee;
        this.housesCode = num;
        this.id = id;
        this.nodeId = nodeId;
        this.arrearsStartTime = arrearsStartTime;
        this.proprietorCode = proprietorCode;
        this.proprietorName = proprietorName;
        this.proprietorPhone = proprietorPhone;
        this.proprietorContactNumber = proprietorContactNumber;
    }


    /**
     * Copies the fields from an UrgeNewDetailBean one by one, without keeping a reference to the
     * source.
     */
    public UrgeAddBean(UrgeNewDetailBean bean) {
        this.id = bean.getId();
        this.housesName = bean.getHousesName();
        // Concatenating with an empty string turns whatever getArrearsAmount returns into text, so
        // a null reference would be stored as the text null.
        this.arrearsAmount = bean.getArrearsAmount() + "";
        this.housesCode = bean.getHousesCode();
        this.nodeId = bean.getNodeId();
        this.arrearsStartTime = bean.getArrearsStartTime();
        this.proprietorName = bean.getProprietorName();
        this.proprietorContactNumber = bean.getProprietorContactNumber();
    }

    /**
     * Copies the same set of fields from a TaskDataBean; here the amount is assigned directly, so
     * its getArrearsAmount must already return a String for this to compile.
     */
    public UrgeAddBean(TaskDataBean bean) {
        this.id = bean.getId();
        this.housesName = bean.getHousesName();
        this.arrearsAmount = bean.getArrearsAmount();
        this.housesCode = bean.getHousesCode();
        this.nodeId = bean.getNodeId();
        this.arrearsStartTime = bean.getArrearsStartTime();
        this.proprietorName = bean.getProprietorName();
        this.proprietorContactNumber = bean.getProprietorContactNumber();
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    /**
     * Returns the amount as text, exactly as stored by a constructor or the setter.
     */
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

    /**
     * Returns the contact number filled in by any of the three constructors or by the setter.
     */
    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }
}
