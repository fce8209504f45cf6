/*
 * Carries the fields of one report submission: house and building, a supervision title and
 * description, a contact phone, the scene, matter type labels, the handling unit, report and
 * service types, a reservation time, an urgency flag and a list of attached files. It is a plain
 * mutable holder with no logic; values go in through setters and come back unchanged through
 * getters. Each attachment is a nested JhkAddReportFilePo that pairs a numeric type with its
 * content as a string, and the default no-arg constructor leaves every field null or false until
 * set.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

public class HttpReportBean {

    /**
     * Ids such as pkId, sceneId, handleUnitId and matterId are held as String with no format
     * check.
     */
    private String pkId;
    private String reportClass;
    private String houseCode;
    private String houseName;
    private String buildCode;
    private String buildName;
    private String superviseName;
    private String superviseDescribe;
    private String contactPhone;
    /**
     * cruxId, reportType, serviceType and ifPushDsq are Integer rather than int, so they stay null
     * until set, and unboxing a null one into an int throws NullPointerException.
     */
    private Integer cruxId;
    private String sceneId;
    private String sceneName;
    /**
     * Several label ids share one String; this class neither splits nor validates them.
     */
    private String matterTypeLabelIds;
    private String matterTypeLabelName;
    private String handleUnitId;
    private Integer reportType;
    private Integer serviceType;
    private Integer ifPushDsq;
    private String reservationTime;
    /**
     * Primitive boolean, so it defaults to false rather than null; its accessors
     * isIsurge/setIsurge expose it to JavaBeans introspection as a property named isurge.
     */
    private boolean isurge;
    private String matterId;

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getReportClass() {
        return reportClass;
    }

    public void setReportClass(String reportClass) {
        this.reportClass = reportClass;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getBuildCode() {
        return buildCode;
    }

    public void setBuildCode(String buildCode) {
        this.buildCode = buildCode;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getSuperviseName() {
        return superviseName;
    }

    public void setSuperviseName(String superviseName) {
        this.superviseName = superviseName;
    }

    public String getSuperviseDescribe() {
        return superviseDescribe;
    }

    public void setSuperviseDescribe(String superviseDescribe) {
        this.superviseDescribe = superviseDescribe;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Integer getCruxId() {
        return cruxId;
    }

    public void setCruxId(Integer cruxId) {
        this.cruxId = cruxId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getMatterTypeLabelIds() {
        return matterTypeLabelIds;
    }

    public void setMatterTypeLabelIds(String matterTypeLabelIds) {
        this.matterTypeLabelIds = matterTypeLabelIds;
    }

    public String getMatterTypeLabelName() {
        return matterTypeLabelName;
    }

    public void setMatterTypeLabelName(String matterTypeLabelName) {
        this.matterTypeLabelName = matterTypeLabelName;
    }

    public String getHandleUnitId() {
        return handleUnitId;
    }

    public void setHandleUnitId(String handleUnitId) {
        this.handleUnitId = handleUnitId;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getIfPushDsq() {
        return ifPushDsq;
    }

    public void setIfPushDsq(Integer ifPushDsq) {
        this.ifPushDsq = ifPushDsq;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * bean; it is null until setFileList is called.
     */
    public List<JhkAddReportFilePo> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * seen here.
     */
    public void setFileList(List<JhkAddReportFilePo> fileList) {
        this.fileList = fileList;
    }

    public boolean isIsurge() {
        return isurge;
    }

    public void setIsurge(boolean isurge) {
        this.isurge = isurge;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    /**
     * Declared after the accessors; field position has no effect in Java, and the list starts out
     * null.
     */
    private List<JhkAddReportFilePo> fileList;

    /**
     * Static nested class, so it holds no reference to an HttpReportBean and can be created on its
     * own as HttpReportBean.JhkAddReportFilePo.
     */
    public static class JhkAddReportFilePo {

        /**
         * fileType is an Integer and may be null; fileContent is stored as given with no encoding
         * or size check.
         */
        private Integer fileType;
        private String fileContent;

        public Integer getFileType() {
            return fileType;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        public String getFileContent() {
            return fileContent;
        }

        public void setFileContent(String fileContent) {
            this.fileContent = fileContent;
        }
    }
}
