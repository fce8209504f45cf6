/*
 * Carries the values of one dunning record for a house: the task and node, who did it and in which
 * role, the proprietor contacted, the amount owed, times, result, next step, reminder flags,
 * tracking numbers, reasons and a list of file attachments. Each accessor simply reads or writes
 * its field, so nothing is validated, trimmed or converted, and any unset field is null. Times and
 * amounts are all Strings, so their format is fixed by whoever fills the bean, not here. The
 * nested JhkAskpaymentDunFilePo is the attachment type that HttpAddListenBean and
 * HttpAddUrgeOldBean also use.
 */
package com.bradedex.housekeeper.manager.bean.httpRequestBean;

import java.util.List;

public class HttpAddUrgeBean {

    private String houseCode;//:房屋编号
    /**
     * The task id, node id and method code are boxed Integers, so each can be left null, and
     * unboxing an unset one into an int throws NullPointerException.
     */
    private Integer taskId;//:任务编号
    private Integer nodeId;//:任务节点id
    private Integer dunType;//:催缴方式
    private String dunContent;//:催缴内容
    private String dunUserId;//:催缴人用户编号
    private String dunUserName;//:催缴人名称
    private String dunRoleId;//:角色id
    private String dunRoleName;//:角色名称
    private String proprietorCode;//:业主编号
    private String proprietorName;//:业主名称
    private String proprietorPhone;//:联系电话
    /**
     * Held as a String, so this class does no rounding and no numeric check on the amount.
     */
    private String arrearsAmount;//:总欠费
    private String dunTime;//:催缴时间
    private String dunResult;//:催缴结果
    private String nextStep;//:下一步措施
    private String remindTime;//:提醒时间
    /**
     * Both reminder flags are Integers rather than booleans. This class keeps no link between them
     * and remindTime, so a caller can set any combination.
     */
    private Integer haveRemind;//:是否有提醒时间
    private Integer isRemind;//:是否提醒
    private String payTime;//:预缴时间
    private String reportNum;//:上报编号
    private String oaNum;//:OA流水号
    private String expressName;//:快递公司名称
    private String expressNum;//:快递单号
    private String arrearsStartTime;//:欠费开始时间
    /**
     * Stored and returned by reference with no copy, so a list the caller passes in and later
     * edits is the same list this bean holds.
     */
    private List<JhkAskpaymentDunFilePo> fileList;//附件

    /**
     * The accessors for this second group of fields sit after the nested attachment class, and
     * remindType is declared at the very end of the class. Declaration order has no effect on how
     * the accessors behave.
     */
    private String returnTime;//回访提示时间
    private String arrearReason;//欠费原因
    private String executeTime;//欠费执行时间
    private String location;//地区编码
    private String designContent;//交付设计内容
    private String arrearReasonId;//欠费原因编号
    /**
     * Kept as a String, and nothing here ties the cycle to payTime or checks its format.
     */
    private String payCycle;//预缴周期

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public Integer getNodeId() {
        return nodeId;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }

    public Integer getDunType() {
        return dunType;
    }

    public void setDunType(Integer dunType) {
        this.dunType = dunType;
    }

    public String getDunContent() {
        return dunContent;
    }

    public void setDunContent(String dunContent) {
        this.dunContent = dunContent;
    }

    public String getDunUserId() {
        return dunUserId;
    }

    public void setDunUserId(String dunUserId) {
        this.dunUserId = dunUserId;
    }

    public String getDunUserName() {
        return dunUserName;
    }

    public void setDunUserName(String dunUserName) {
        this.dunUserName = dunUserName;
    }

    public String getDunRoleId() {
        return dunRoleId;
    }

    public void setDunRoleId(String dunRoleId) {
        this.dunRoleId = dunRoleId;
    }

    public String getDunRoleName() {
        return dunRoleName;
    }

    public void setDunRoleName(String dunRoleName) {
        this.dunRoleName = dunRoleName;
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

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getDunTime() {
        return dunTime;
    }

    public void setDunTime(String dunTime) {
        this.dunTime = dunTime;
    }

    public String getDunResult() {
        return dunResult;
    }

    public void setDunResult(String dunResult) {
        this.dunResult = dunResult;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public Integer getHaveRemind() {
        return haveRemind;
    }

    public void setHaveRemind(Integer haveRemind) {
        this.haveRemind = haveRemind;
    }

    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public String getOaNum() {
        return oaNum;
    }

    public void setOaNum(String oaNum) {
        this.oaNum = oaNum;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getArrearsStartTime() {
        return arrearsStartTime;
    }

    public void setArrearsStartTime(String arrearsStartTime) {
        this.arrearsStartTime = arrearsStartTime;
    }

    public List<JhkAskpaymentDunFilePo> getFileList() {
        return fileList;
    }

    public void setFileList(List<JhkAskpaymentDunFilePo> fileList) {
        this.fileList = fileList;
    }

    /**
     * A static nested class, so attachments can be created without an outer bean. This is how
     * HttpAddListenBean and HttpAddUrgeOldBean use it as their list element type.
     */
    public static class JhkAskpaymentDunFilePo { // 催缴附件

        public String getFileContent() {
            return fileContent;
        }

        public void setFileContent(String fileContent) {
            this.fileContent = fileContent;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public Integer getFileType() {
            return fileType;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        /**
         * Content and name are Strings and the type is an Integer, with no check that the three
         * agree. The fields come after their accessors, which Java allows.
         */
        private String fileContent;//:内容
        private String fileName;//:文件名
        private Integer fileType;//:文件类型
    }
    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }


    public String getArrearReason() {
        return arrearReason;
    }

    public void setArrearReason(String arrearReason) {
        this.arrearReason = arrearReason;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDesignContent() {
        return designContent;
    }

    public void setDesignContent(String designContent) {
        this.designContent = designContent;
    }

    public String getArrearReasonId() {
        return arrearReasonId;
    }

    public void setArrearReasonId(String arrearReasonId) {
        this.arrearReasonId = arrearReasonId;
    }

    public String getPayCycle() {
        return payCycle;
    }

    public void setPayCycle(String payCycle) {
        this.payCycle = payCycle;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    /**
     * Declared after its accessors. It is a String here, as it also is in HttpAddUrgeOldBean,
     * while the reminder flag beside it is an Integer here but an int there.
     */
    private String remindType;
}
