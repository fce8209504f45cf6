/*
 * Holds one service record as a mutable set of fields. They describe where and when the service
 * took place, who performed it, proprietor details and feedback, an evaluation value with a
 * display name, and pics and videos strings. Each member only reads or writes a single field, so
 * nothing is parsed, validated or derived. id, the two organisation ids and serveEvaluate are ints
 * that default to zero, while createTime and updateTime are Object and may hold any value.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Built through the implicit no-argument constructor and then the setters. It defines no equals or
 * hashCode, so two instances holding identical values still compare as unequal objects.
 */
public class VipServiceBean {

    private String buidingName;
    private String cityOrganizationName;
    /**
     * The organisation ids here are int rather than String, so an unset id reads as 0, not null.
     */
    private int companyOrganizationId;
    private String companyOrganizationName;
    private Object createTime;
    private String housesCode;
    private String housesName;
    private int id;
    /**
     * Held as a single string and returned exactly as stored; this class never splits or checks
     * it.
     */
    private String pics;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    private String proprietorFeedback;
    private String proprietorName;
    private String regionalOrganizationName;
    private String reportCode;
    private String serveContent;
    /**
     * Kept beside serveEvaluateName but set separately. Nothing maps the int to the name, so the
     * two can disagree.
     */
    private int serveEvaluate;
    private String serveEvaluateName;
    private String serveLocation;
    private String serveTime;
    private String serveUserId;
    private String serveUserName;
    private Object updateTime;
    private String videos;
    private String vipLevelName;
    private String vipTypeName;

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public String getCityOrganizationName() {
        return cityOrganizationName;
    }

    public void setCityOrganizationName(String cityOrganizationName) {
        this.cityOrganizationName = cityOrganizationName;
    }

    public int getCompanyOrganizationId() {
        return companyOrganizationId;
    }

    public void setCompanyOrganizationId(int companyOrganizationId) {
        this.companyOrganizationId = companyOrganizationId;
    }

    public String getCompanyOrganizationName() {
        return companyOrganizationName;
    }

    public void setCompanyOrganizationName(String companyOrganizationName) {
        this.companyOrganizationName = companyOrganizationName;
    }

    /**
     * Returns the untyped value as stored, so the caller must check its runtime type before
     * casting.
     */
    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public int getId() {
        return id;
    }

    /**
     * Accepts any int, including zero or a negative value, and does no uniqueness check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    /**
     * Returns 0 for an instance whose project organisation id was never set.
     */
    public int getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(int projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }

    public String getProprietorFeedback() {
        return proprietorFeedback;
    }

    public void setProprietorFeedback(String proprietorFeedback) {
        this.proprietorFeedback = proprietorFeedback;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getServeContent() {
        return serveContent;
    }

    public void setServeContent(String serveContent) {
        this.serveContent = serveContent;
    }

    public int getServeEvaluate() {
        return serveEvaluate;
    }

    /**
     * No range check is made, so any int is stored exactly as given.
     */
    public void setServeEvaluate(int serveEvaluate) {
        this.serveEvaluate = serveEvaluate;
    }

    public String getServeEvaluateName() {
        return serveEvaluateName;
    }

    /**
     * Stores the display text independently of serveEvaluate; setting one never changes the other.
     */
    public void setServeEvaluateName(String serveEvaluateName) {
        this.serveEvaluateName = serveEvaluateName;
    }

    public String getServeLocation() {
        return serveLocation;
    }

    public void setServeLocation(String serveLocation) {
        this.serveLocation = serveLocation;
    }

    public String getServeTime() {
        return serveTime;
    }

    public void setServeTime(String serveTime) {
        this.serveTime = serveTime;
    }

    public String getServeUserId() {
        return serveUserId;
    }

    public void setServeUserId(String serveUserId) {
        this.serveUserId = serveUserId;
    }

    public String getServeUserName() {
        return serveUserName;
    }

    public void setServeUserName(String serveUserName) {
        this.serveUserName = serveUserName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the reference passed without copying it, and passing null clears the field.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getVideos() {
        return videos;
    }

    /**
     * Overwrites the stored string whole; there is no append or merge with the earlier value.
     */
    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }

    /**
     * Like vipLevelName, this is held as a plain string with no check against any fixed set of
     * values.
     */
    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }
}
