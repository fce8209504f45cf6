/*
 * A house-repair order as the order list and the order detail (hfOrderPo) carry it: place, owner, supplier, amounts, deadlines and the status code (31 reconnaissance ... 111 settled, 201 cancelled).
 */
package com.bradedex.housekeeper.housefitment.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    private int orderId;
    private String orderCode;
    private int status;
    private String orderDesc;
    private String ordersTime;
    private String expirationTime;
    private String specifyCompletionTime;
    private String categoryNamePath;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String countyName;
    private String projectOrganizationName;
    private String houseBuilding;
    private String houseUnit;
    private String houseNumber;
    private String houseProprietor;
    private String houseProprietorContactNumber;
    private String supplierName;
    private String supplierContactPerson;
    private String supplierContactNumber;
    private String estimateAmount;
    private String accountingAmount;
    private String economicLossesCost;
    private String otherCost;
    private String rectificationProjectCost;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrdersTime() {
        return ordersTime;
    }

    public void setOrdersTime(String ordersTime) {
        this.ordersTime = ordersTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getSpecifyCompletionTime() {
        return specifyCompletionTime;
    }

    public void setSpecifyCompletionTime(String specifyCompletionTime) {
        this.specifyCompletionTime = specifyCompletionTime;
    }

    public String getCategoryNamePath() {
        return categoryNamePath;
    }

    public void setCategoryNamePath(String categoryNamePath) {
        this.categoryNamePath = categoryNamePath;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getHouseBuilding() {
        return houseBuilding;
    }

    public void setHouseBuilding(String houseBuilding) {
        this.houseBuilding = houseBuilding;
    }

    public String getHouseUnit() {
        return houseUnit;
    }

    public void setHouseUnit(String houseUnit) {
        this.houseUnit = houseUnit;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseProprietor() {
        return houseProprietor;
    }

    public void setHouseProprietor(String houseProprietor) {
        this.houseProprietor = houseProprietor;
    }

    public String getHouseProprietorContactNumber() {
        return houseProprietorContactNumber;
    }

    public void setHouseProprietorContactNumber(String houseProprietorContactNumber) {
        this.houseProprietorContactNumber = houseProprietorContactNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierContactPerson() {
        return supplierContactPerson;
    }

    public void setSupplierContactPerson(String supplierContactPerson) {
        this.supplierContactPerson = supplierContactPerson;
    }

    public String getSupplierContactNumber() {
        return supplierContactNumber;
    }

    public void setSupplierContactNumber(String supplierContactNumber) {
        this.supplierContactNumber = supplierContactNumber;
    }

    public String getEstimateAmount() {
        return estimateAmount;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public String getAccountingAmount() {
        return accountingAmount;
    }

    public void setAccountingAmount(String accountingAmount) {
        this.accountingAmount = accountingAmount;
    }

    public String getEconomicLossesCost() {
        return economicLossesCost;
    }

    public void setEconomicLossesCost(String economicLossesCost) {
        this.economicLossesCost = economicLossesCost;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public String getRectificationProjectCost() {
        return rectificationProjectCost;
    }

    public void setRectificationProjectCost(String rectificationProjectCost) {
        this.rectificationProjectCost = rectificationProjectCost;
    }
}
