/*
 * Holds one record as plain mutable fields with accessors and no logic. The fields cover
 * organization, housekeeper, house and proprietor details, a planned year and month, a report, a
 * state, and completion and reminder times with start and end bounds. The class implements
 * Serializable, so instances can be written with Java object serialization. Every field is a
 * primitive, a String or an Object, and the Object fields serialize only if the values stored in
 * them are serializable themselves.
 */
package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the default one is computed from the class's shape.
 * That value changes when fields or methods are added or removed, and instances serialized before
 * the change then fail to deserialize.
 */
public class ListenBean implements Serializable {
    private String buidingName;
    private String buidingUnit;
    private String cityOrganizationName;
    private int companyOrganizationId;
    private String companyOrganizationName;
    private String completionTime;
    /**
     * This is declared as Object, so any value can be stored. Readers must check and cast the type
     * themselves. Storing a non-serializable value here makes serializing the whole bean fail with
     * NotSerializableException.
     */
    private Object completionTimeEnd;
    /**
     * This has the same Object typing as completionTimeEnd, and nothing checks that the start
     * comes before the end.
     */
    private Object completionTimeStart;
    private String housekeeperContactNumber;
    private String housekeeperUserId;
    private String housekeeperUserName;
    private String housesCode;
    /**
     * This numeric id is kept separately from housesCode and housesName, with no check that they
     * refer to the same house.
     */
    private int housesId;
    private String housesName;
    private int housesPlanId;
    /**
     * This is stored as an int, so the setter accepts values other than the two listed.
     * completionTime is set independently and is not cleared or filled when this field changes.
     */
    private int isCompletion;//0未完成 1已完成
    private int listenId;
    private String listenReport;
    /**
     * Month and year are separate ints with no range check, so a month of 0 or 13 is stored as
     * given. 0 is also the value an unset field reads.
     */
    private int planListenMonth;
    private int planListenYear;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    private String proprietorName;
    private String regionalOrganizationName;
    /**
     * This is held as a string, and its bounds below are typed as Object, like the completion
     * bounds.
     */
    private String remindTime;//提醒的时间
    private Object remindTimeEnd;
    private Object remindTimeStart;
    /**
     * The setter accepts any int. This field is separate from isCompletion and is not kept in step
     * with it.
     */
    private int state;

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public String getBuidingUnit() {
        return buidingUnit;
    }

    public void setBuidingUnit(String buidingUnit) {
        this.buidingUnit = buidingUnit;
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

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    /**
     * This returns the stored reference without conversion, so callers cast it to the type they
     * expect.
     */
    public Object getCompletionTimeEnd() {
        return completionTimeEnd;
    }

    public void setCompletionTimeEnd(Object completionTimeEnd) {
        this.completionTimeEnd = completionTimeEnd;
    }

    public Object getCompletionTimeStart() {
        return completionTimeStart;
    }

    public void setCompletionTimeStart(Object completionTimeStart) {
        this.completionTimeStart = completionTimeStart;
    }

    public String getHousekeeperContactNumber() {
        return housekeeperContactNumber;
    }

    public void setHousekeeperContactNumber(String housekeeperContactNumber) {
        this.housekeeperContactNumber = housekeeperContactNumber;
    }

    public String getHousekeeperUserId() {
        return housekeeperUserId;
    }

    public void setHousekeeperUserId(String housekeeperUserId) {
        this.housekeeperUserId = housekeeperUserId;
    }

    public String getHousekeeperUserName() {
        return housekeeperUserName;
    }

    public void setHousekeeperUserName(String housekeeperUserName) {
        this.housekeeperUserName = housekeeperUserName;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public int getHousesId() {
        return housesId;
    }

    public void setHousesId(int housesId) {
        this.housesId = housesId;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public int getHousesPlanId() {
        return housesPlanId;
    }

    public void setHousesPlanId(int housesPlanId) {
        this.housesPlanId = housesPlanId;
    }

    public int getIsCompletion() {
        return isCompletion;
    }

    public void setIsCompletion(int isCompletion) {
        this.isCompletion = isCompletion;
    }

    public int getListenId() {
        return listenId;
    }

    public void setListenId(int listenId) {
        this.listenId = listenId;
    }

    public String getListenReport() {
        return listenReport;
    }

    public void setListenReport(String listenReport) {
        this.listenReport = listenReport;
    }

    public int getPlanListenMonth() {
        return planListenMonth;
    }

    public void setPlanListenMonth(int planListenMonth) {
        this.planListenMonth = planListenMonth;
    }

    public int getPlanListenYear() {
        return planListenYear;
    }

    public void setPlanListenYear(int planListenYear) {
        this.planListenYear = planListenYear;
    }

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

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public Object getRemindTimeEnd() {
        return remindTimeEnd;
    }

    public void setRemindTimeEnd(Object remindTimeEnd) {
        this.remindTimeEnd = remindTimeEnd;
    }

    public Object getRemindTimeStart() {
        return remindTimeStart;
    }

    public void setRemindTimeStart(Object remindTimeStart) {
        this.remindTimeStart = remindTimeStart;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
