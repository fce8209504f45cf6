/*
 * Builds a compact task record by copying selected values out of one of five source beans, with
 * one constructor per source type. It also offers get/set access and a two-decimal rendering of
 * the amount. Each constructor copies a different subset, so which fields are filled depends on
 * the source, and every field a constructor skips keeps its default of null or 0. The values are
 * copied once, at construction, and UrgeAddBean reads an instance of this class back out through
 * its getters to build its own record.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Serializable with no declared serialVersionUID. The DecimalFormat used for the amount is created
 * inside a method call rather than held in a field, so it is not part of the serialized state.
 */
public class TaskDataBean implements Serializable{

    private String payTime;

    /**
     * Leaves every field null or 0; values arrive only through the setters.
     */
    public TaskDataBean() {
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    private int id;//主键
    private String housesName;//房屋名称
    private String taskStateText;//任务状态描述
    private String regionalOrganizationName;//区域机构
    private String projectOrganizationName;//项目机构
    private String arrearsAmount;//欠费总金额
    private String processLeftTime;//剩余办理时间
    private String proprietorContactNumber;//业主电话
    private String housesCode;//房屋编码
    /**
     * Filled only by the UrgeNewDetailBean constructor; instances built from other sources read 0.
     */
    private int nodeId;
    private String arrearsStartTime;

    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    private int isOverTime;

    public String getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(String arrearTime) {
        this.arrearTime = arrearTime;
    }

    /**
     * Stored as text. Each constructor that fills it converts the source value with String.valueOf
     * at construction, so a numeric 3 becomes "3". The SupervisionTaskBean constructor does not
     * set it, so it stays null there.
     */
    private String arrearTime;//欠费月份

    public int getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    private int isAudit;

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
     * No constructor fills these three; they hold values only when set explicitly.
     * UrgeAddBean(TaskDataBean) reads proprietorName from here.
     */
    private String proprietorCode;
    private String proprietorName;
    private String proprietorPhone;

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    private int delayDays;

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    private String handlerUserId;
    /**
     * Copies nine values, including taskType and isOverTime. It does not set arrearTime, nodeId,
     * housesCode or the proprietor fields, which stay null or 0.
     */
    public TaskDataBean(SupervisionTaskBean detailBean) {
        this.id = detailBean.getId();
        this.housesName = detailBean.getHousesName();
        this.taskStateText = detailBean.getTaskStateText();
        this.regionalOrganizationName = detailBean.getRegionalOrganizationName();
        this.projectOrganizationName = detailBean.getProjectOrganizationName();
        this.arrearsAmount = detailBean.getArrearsAmount();
        this.processLeftTime = detailBean.getProcessLeftTime();
        this.taskType=detailBean.getTaskType();
        this.isOverTime=detailBean.getIsOverTime();
    }

    /**
     * Unlike the SupervisionTaskBean constructor, this one fills arrearTime but not isOverTime, so
     * isOverTime reads 0 for instances built here.
     */
    public TaskDataBean(SupervisionHistoryBean detailBean) {
        this.id = detailBean.getId();
        this.housesName = detailBean.getHousesName();
        this.taskStateText = detailBean.getTaskStateText();
        this.regionalOrganizationName = detailBean.getRegionalOrganizationName();
        this.projectOrganizationName = detailBean.getProjectOrganizationName();
        this.arrearsAmount = detailBean.getArrearsAmount();
        this.processLeftTime = detailBean.getProcessLeftTime();
        this.arrearTime=String.valueOf(detailBean.getArrearTime());
        this.taskType=detailBean.getTaskType();
    }

    /**
     * The only constructor that fills proprietorContactNumber, housesCode, nodeId and
     * arrearsStartTime, which are the values UrgeAddBean(TaskDataBean) needs. It does not set
     * taskType, which therefore reads 0.
     */
    public TaskDataBean(UrgeNewDetailBean detailBean) {
        this.id = detailBean.getId();
        this.housesName = detailBean.getHousesName();
        this.taskStateText = detailBean.getTaskStateText();
        this.regionalOrganizationName = detailBean.getRegionalOrganizationName();
        this.projectOrganizationName = detailBean.getProjectOrganizationName();
        this.arrearsAmount = detailBean.getArrearsAmount();
        this.proprietorContactNumber=detailBean.getProprietorContactNumber();
        this.processLeftTime = detailBean.getProcessLeftTime();
        this.housesCode=detailBean.getHousesCode();
        this.nodeId=detailBean.getNodeId();
        this.arrearsStartTime=detailBean.getArrearsStartTime();
        this.arrearTime=String.valueOf(detailBean.getArrearTime());
    }

    /**
     * Takes id from the source's getTaskId rather than getId. It fills arrearTime from
     * getArrearsStartTime, so arrearTime here holds that start value as text. processLeftTime is
     * not set.
     */
    public TaskDataBean(CBHistoryBean detailBean) {
        this.id = detailBean.getTaskId();
        this.housesName = detailBean.getHousesName();
        this.taskStateText = detailBean.getTaskStateText();
        this.regionalOrganizationName = detailBean.getRegionalOrganizationName();
        this.projectOrganizationName = detailBean.getProjectOrganizationName();
        this.arrearsAmount = detailBean.getArrearsAmount();
        this.arrearTime=String.valueOf(detailBean.getArrearsStartTime());
        this.delayDays=detailBean.getDelayDays();
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    private int taskType;

    /**
     * Fills the most fields of any constructor, adding cannotGrade, cannotUpgrade, handlerUserId
     * and isAudit. taskType is not set and reads 0.
     */
    public TaskDataBean(ManagerTaskBean detailBean) {
        this.id = detailBean.getId();
        this.housesName = detailBean.getHousesName();
        this.taskStateText = detailBean.getTaskStateText();
        this.regionalOrganizationName = detailBean.getRegionalOrganizationName();
        this.projectOrganizationName = detailBean.getProjectOrganizationName();
        this.arrearsAmount = detailBean.getArrearsAmount();
        this.arrearTime=String.valueOf(detailBean.getArrearTime());
        this.cannotGrade=detailBean.getCannotGrade();
        this.cannotUpgrade=detailBean.getCannotUpgrade();
        this.processLeftTime = detailBean.getProcessLeftTime();
        this.isOverTime=detailBean.getIsOverTime();
        this.handlerUserId=detailBean.getHandlerUserId();
        this.isAudit=detailBean.getIsAudit();
    }

    public int getCannotGrade() {
        return cannotGrade;
    }

    public void setCannotGrade(int cannotGrade) {
        this.cannotGrade = cannotGrade;
    }

    public int getCannotUpgrade() {
        return cannotUpgrade;
    }

    public void setCannotUpgrade(int cannotUpgrade) {
        this.cannotUpgrade = cannotUpgrade;
    }

    /**
     * Filled only by the ManagerTaskBean constructor; other sources leave it 0.
     */
    private int cannotGrade;//0可以评级，1不可以评级
    private int cannotUpgrade;//0可以升级，1不可以
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getTaskStateText() {
        return taskStateText;
    }

    public void setTaskStateText(String taskStateText) {
        this.taskStateText = taskStateText;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }


    /**
     * Parses arrearsAmount with Double.parseDouble and prints it with at least one integer digit,
     * exactly two decimals and no grouping, so "1234.5" gives "1234.50" and ".5" gives "0.50". A
     * null amount throws NullPointerException and non-numeric text throws NumberFormatException.
     * Further digits are rounded with DecimalFormat's default half-even mode, and the decimal
     * separator comes from the default locale.
     */
    public String getArrearsAmountStr() {
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
        return ""+decimalFormat.format(Double.parseDouble(arrearsAmount));
    }


    /**
     * Returns the raw text as the source supplied it, without the two-decimal formatting of
     * getArrearsAmountStr.
     */
    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getProcessLeftTime() {
        return processLeftTime;
    }

    public void setProcessLeftTime(String processLeftTime) {
        this.processLeftTime = processLeftTime;
    }

    /**
     * Reads null unless the instance was built from UrgeNewDetailBean or the value was set
     * explicitly. UrgeAddBean copies this one value into both of its phone fields.
     */
    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Filled only by the UrgeNewDetailBean constructor. The CBHistoryBean constructor routes its
     * start time into arrearTime instead, leaving this null.
     */
    public String getArrearsStartTime() {
        return arrearsStartTime;
    }

    public void setArrearsStartTime(String arrearsStartTime) {
        this.arrearsStartTime = arrearsStartTime;
    }
}
