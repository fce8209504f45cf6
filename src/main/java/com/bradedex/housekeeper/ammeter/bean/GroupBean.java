/*
 * Carries one meter group record: its own id and name, four organization id and name pairs, audit
 * strings, three prices, two rule ids, two thresholds, an empty params holder and a selection
 * flag. Every field is reached through a plain getter and setter with no checks or conversion, so
 * values come back exactly as set and unset strings stay null. The add-meter contracts deliver
 * lists of it through getGroupingNext.
 */
package com.bradedex.housekeeper.ammeter.bean;

/**
 * It neither implements Serializable nor carries mapping annotations, so any mapper that reads
 * fields matches the names exactly as written, including maStringainPrice.
 */
public class GroupBean {

    private String groupId;
    private String groupName;
    /**
     * The organization pairs run company, regional, city, project; each id and its name are
     * independent strings, and nothing here checks that they agree.
     */
    private String companyOrganizationId;
    private String companyOrganizationName;
    private String regionalOrganizationId;
    private String regionalOrganizationName;
    private String cityOrganizationId;
    private String cityOrganizationName;
    private String projectOrganizationId;
    private String projectOrganizationName;
    /**
     * remark and the operator id and name are free strings; nothing here ties operatorUserId to
     * operatorUserName.
     */
    private String remark;
    private String operatorUserId;
    private String operatorUserName;
    /**
     * isDelete is a String, not a boolean, so the flag travels as text and must be compared as
     * text.
     */
    private String isDelete;

    private String searchValue;

    private String createBy;

    /**
     * createTime and updateTime stay raw strings and are never parsed into dates here.
     */
    private String createTime;

    private String updateBy;

    private String updateTime;


    private String deptId;

    /**
     * The prices are primitive doubles, so a record built without them reads 0.0 rather than null,
     * which cannot be told apart from a real zero price.
     */
    private double unitPrice;
    private double lossPrice;
    private double maStringainPrice;

    /**
     * Only the rule ids are kept; the rule objects themselves are not held by this bean.
     */
    private String remindRuleId;
    private String poweroffRuleId;

    /**
     * minBalance and minDay are strings, so any caller using them as numeric thresholds must parse
     * them and handle empty or non-numeric text.
     */
    private String minBalance;
    private String minDay;

    private ParamsBean params;

    /**
     * isCheck starts false; it is read through isCheck() and written through setCheck(), whose
     * name drops the is prefix.
     */
    private boolean isCheck;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }


    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCompanyOrganizationId() {
        return companyOrganizationId;
    }

    public void setCompanyOrganizationId(String companyOrganizationId) {
        this.companyOrganizationId = companyOrganizationId;
    }

    public String getCompanyOrganizationName() {
        return companyOrganizationName;
    }

    public void setCompanyOrganizationName(String companyOrganizationName) {
        this.companyOrganizationName = companyOrganizationName;
    }

    public String getRegionalOrganizationId() {
        return regionalOrganizationId;
    }

    public void setRegionalOrganizationId(String regionalOrganizationId) {
        this.regionalOrganizationId = regionalOrganizationId;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getCityOrganizationId() {
        return cityOrganizationId;
    }

    public void setCityOrganizationId(String cityOrganizationId) {
        this.cityOrganizationId = cityOrganizationId;
    }

    public String getCityOrganizationName() {
        return cityOrganizationName;
    }

    public void setCityOrganizationName(String cityOrganizationName) {
        this.cityOrganizationName = cityOrganizationName;
    }

    public String getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(String projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getLossPrice() {
        return lossPrice;
    }

    public void setLossPrice(double lossPrice) {
        this.lossPrice = lossPrice;
    }

    public double getMaStringainPrice() {
        return maStringainPrice;
    }

    public void setMaStringainPrice(double maStringainPrice) {
        this.maStringainPrice = maStringainPrice;
    }

    public String getRemindRuleId() {
        return remindRuleId;
    }

    public void setRemindRuleId(String remindRuleId) {
        this.remindRuleId = remindRuleId;
    }

    public String getPoweroffRuleId() {
        return poweroffRuleId;
    }

    public void setPoweroffRuleId(String poweroffRuleId) {
        this.poweroffRuleId = poweroffRuleId;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperatorUserName() {
        return operatorUserName;
    }

    public void setOperatorUserName(String operatorUserName) {
        this.operatorUserName = operatorUserName;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getMinBalance() {
        return minBalance;
    }

    public void setMinBalance(String minBalance) {
        this.minBalance = minBalance;
    }

    public String getMinDay() {
        return minDay;
    }

    public void setMinDay(String minDay) {
        this.minDay = minDay;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Declares no fields or methods, so an instance carries no values; being static, it can be
     * created without a GroupBean.
     */
    public static class ParamsBean {
    }
}
