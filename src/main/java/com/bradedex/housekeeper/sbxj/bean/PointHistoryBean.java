/*
 * Plain holder for one inspection point's history record, made only of getters and setters with no
 * logic. abnormalNum, updateId and reportNum are typed Object, so whatever value they receive
 * keeps its runtime type and may be null. The remaining fields are Strings that default to null
 * and ints that default to 0.
 */
package com.bradedex.housekeeper.sbxj.bean;

public class PointHistoryBean {

    /**
     * Because this is Object, callers must check its runtime type before casting. A numeric
     * reading may come back as any Number subtype or as a String.
     */
    private Object abnormalNum;
    private String productId;
    private String pointName;
    /**
     * pointResultId, pointId and plantaksPointId are ints and read 0 when unset. userId, createId
     * and productId are Strings and read null.
     */
    private int pointResultId;
    private String remark;
    private String updateTime;
    /**
     * isAll, state and productType are int codes with no validation here. Any value is accepted.
     */
    private int isAll;
    private String userName;
    private String updateName;
    private String userId;
    /**
     * updateId is Object while createId is String, so code that handles both must not assume they
     * share a type.
     */
    private Object updateId;
    /**
     * submitTime, createTime and updateTime are kept as text exactly as set.
     */
    private String submitTime;
    private int pointId;
    private String createTime;
    private int plantaksPointId;
    private String createId;
    /**
     * nfcCode is stored as given, with no length or format check.
     */
    private String nfcCode;
    private int state;
    private String createName;
    private int productType;
    private Object reportNum;

    /**
     * Hands back the stored Object with no conversion. A missing value stays null.
     */
    public Object getAbnormalNum() {
        return abnormalNum;
    }

    public void setAbnormalNum(Object abnormalNum) {
        this.abnormalNum = abnormalNum;
    }

    public Object getReportNum() {
        return reportNum;
    }

    public void setReportNum(Object reportNum) {
        this.reportNum = reportNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getPointResultId() {
        return pointResultId;
    }

    public void setPointResultId(int pointResultId) {
        this.pointResultId = pointResultId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Object updateId) {
        this.updateId = updateId;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPlantaksPointId() {
        return plantaksPointId;
    }

    public void setPlantaksPointId(int plantaksPointId) {
        this.plantaksPointId = plantaksPointId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getNfcCode() {
        return nfcCode;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
