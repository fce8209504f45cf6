/*
 * Stores one record as a LitePal model, since the class extends DataSupport. Its fields hold ids,
 * numbers, names, times and a photo list. All times are kept as Strings rather than dates, so no
 * parsing, validation or ordering happens here. Several getters return Object even though the
 * field and its setter use String. Those are houseId, planNum, planNums, status, personIds,
 * createuserid, modifytime, modifyuserid and completeTime. A caller gets back the same String it
 * stored but must cast it before using String methods.
 */
package com.bradedex.housekeeper.bean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DecorationLineBean extends DataSupport {
    /**
     * id is a primitive long, so a record whose id was never set reads 0, not null.
     */
    private long id;
    private String result;
    private String endTime;//结束时间(string)
    private int projectId;//项目id
    private String houseId;//房屋id
    private String houseNo;//房屋编号
    /**
     * applyId and personId are primitive longs, so a missing value reads 0, unlike the String ids
     * around them, which read null.
     */
    private long applyId;//申请id
    private String createtime;//创建时间
    private String planNum;//申请编号
    private long personId;
    /**
     * planNums and planNum are separate fields set independently, and nothing here keeps them in
     * step.
     */
    private String planNums;//申请编号
    /**
     * status and recordstatus are free text, and no set of allowed values is checked on either
     * one.
     */
    private String status;
    private String personIds;
    private String createuserid;//创建人id
    private String projectName;//项目名
    private String buildNo;//楼栋名
    private String personName;//人员名字
    private String modifytime;//改变时间
    private String modifyuserid;//改变人id
    private String recordstatus;
    private String completeTime;//完成时间
    private String staffTime;//施工时间
    /**
     * setPhotolist stores the given list reference and getPhotolist returns it, so edits made
     * through either side are shared.
     */
    private List<String> photolist;
    private String buildId;
    private String useid;
    public String getStaffTime() {
        return staffTime;
    }

    public void setStaffTime(String staffTime) {
        this.staffTime = staffTime;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }
    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getUseid() {
        return useid;
    }

    public void setUseid(String useid) {
        this.useid = useid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns Object although the field is a String, so a caller that needs text has to cast, e.g.
     * (String) bean.getHouseId().
     */
    public Object getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public Object getPlanNum() {
        return planNum;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public Object getPlanNums() {
        return planNums;
    }

    public void setPlanNums(String planNums) {
        this.planNums = planNums;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getPersonIds() {
        return personIds;
    }

    public void setPersonIds(String personIds) {
        this.personIds = personIds;
    }

    public Object getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(String createuserid) {
        this.createuserid = createuserid;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBuildNo() {
        return buildNo;
    }

    public void setBuildNo(String buildNo) {
        this.buildNo = buildNo;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public Object getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public Object getModifyuserid() {
        return modifyuserid;
    }

    public void setModifyuserid(String modifyuserid) {
        this.modifyuserid = modifyuserid;
    }

    public String getRecordstatus() {
        return recordstatus;
    }

    public void setRecordstatus(String recordstatus) {
        this.recordstatus = recordstatus;
    }

    /**
     * completeTime, like endTime and staffTime, is plain text, so comparing two times means
     * parsing them in the caller.
     */
    public Object getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }
}
