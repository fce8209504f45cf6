/*
 * Carries the detail of one drill step: identifying ids, timing, completion and attendance-check
 * fields, leader and operator data, resource files, and a raw codeContent JSON String. Apart from
 * plain get/set pairs, the only computed member is getParsedCodeContent, which turns codeContent
 * into a CodeContent holding CodeContentItem entries. The class and ResourceListBean implement
 * Serializable. The parsed CodeContent is built on demand and never kept in a field, so
 * serializing a StepBean never touches the non-serializable parsed types.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 演练节点详情
 */

public class StepBean implements Serializable {
    /**
     * Unit and interval are kept as two separate ints and the bean never combines them. Turning
     * gpsRate into a duration depends on how the reading code interprets gpsRateUnit.
     */
    private int gpsRateUnit;//上传定位时间单位
    private int gpsRate;// 上传定位间隔

    private int planId;
    private int stepId;// 节点id
    private int planStepId;//节点对应步骤id
    private int stepType;// 节点类型
    private String stepOverview;// 节点概述
    private String stepDescription;//节点描述
    private String stepDescriptionForApp;//节点描述
    private int stepSort;//，节点时间顺序
    private int planType;//，演练类型ID
    private String planTypeName;//预案类型名称
    /**
     * isTimeLimit, isComplete and isEligible are int flags, not booleans, and each defaults to 0
     * when no value is supplied.
     */
    private int isTimeLimit;//，是否时间限制
    private int timeLimit;//，限制时间
    private int functionalDepartmentId;//部门id
    private String functionalDepartmentName;//部门名称
    private String functionalDepartmentLeaderId;//部门负责人ID
    private String functionalDepartmentLeaderName;//部门负责人名称
    private String stepLeaderId;//节点负责人Id
    private String stepLeaderName;//节点负责人名称
    private int completeStatus;//完成状态
    private int isComplete;//是否完成步骤
    private String completeTime;//完成时间
    private String attendanceDefaultLocation;//考勤默认定位地址
    private String attendanceNfcCode;//出勤验证nfc
    private int isEligible;//是否满足考勤条件
    private String ineligibleReason;//不满足原因
    private String operatorUserId;//操作人
    private String operatorUserName;//操作人名称
    /**
     * All times here, including currentTime, are raw Strings that this class never parses. Their
     * format is whatever the source sends, and any comparison between them requires the caller to
     * parse them first.
     */
    private String startTime; //签到开始时间
    private String createTime;//创建时间
    private String updateTime;//更新时间
    private String currentTime;// 服务器当前时间

    /**
     * Kept by reference and null if never set. Each element is a ResourceListBean, which
     * implements Serializable, so the list can pass through Java serialization with its StepBean
     * as long as the list implementation itself is serializable.
     */
    private List<ResourceListBean> resourceList;//	步骤资源列表（文件列表）
    /**
     * This field is public and also has a getter and setter. It holds the JSON text that
     * getParsedCodeContent turns into a CodeContent.
     */
    public String codeContent;
    /**
     * Returns null when codeContent is null or empty, since TextUtils.isEmpty covers both cases.
     * Otherwise fastjson parses the text into a new CodeContent on every call, with no caching, so
     * each call costs a parse and returns a distinct object. Malformed JSON makes fastjson throw
     * rather than return null. For example, text with a name and a two-item list yields a
     * CodeContent whose getList() holds two CodeContentItem entries.
     */
    public CodeContent getParsedCodeContent(){
        if(TextUtils.isEmpty(codeContent))
            return null;
        return JSON.parseObject(codeContent,CodeContent.class);
    }
    public int getGpsRateUnit() {
        return gpsRateUnit;
    }

    public void setGpsRateUnit(int gpsRateUnit) {
        this.gpsRateUnit = gpsRateUnit;
    }

    public int getGpsRate() {
        return gpsRate;
    }

    public void setGpsRate(int gpsRate) {
        this.gpsRate = gpsRate;
    }

    public int getPlanStepId() {
        return planStepId;
    }

    public void setPlanStepId(int planStepId) {
        this.planStepId = planStepId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public String getStepOverview() {
        return stepOverview;
    }

    public void setStepOverview(String stepOverview) {
        this.stepOverview = stepOverview;
    }

    public String getStepDescription() {
        return stepDescription;
    }

    public void setStepDescription(String stepDescription) {
        this.stepDescription = stepDescription;
    }

    public String getStepDescriptionForApp() {
        return stepDescriptionForApp;
    }

    public void setStepDescriptionForApp(String stepDescriptionForApp) {
        this.stepDescriptionForApp = stepDescriptionForApp;
    }

    public int getStepSort() {
        return stepSort;
    }

    public void setStepSort(int stepSort) {
        this.stepSort = stepSort;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getIsTimeLimit() {
        return isTimeLimit;
    }

    public void setIsTimeLimit(int isTimeLimit) {
        this.isTimeLimit = isTimeLimit;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getFunctionalDepartmentId() {
        return functionalDepartmentId;
    }

    public void setFunctionalDepartmentId(int functionalDepartmentId) {
        this.functionalDepartmentId = functionalDepartmentId;
    }

    public String getFunctionalDepartmentName() {
        return functionalDepartmentName;
    }

    public void setFunctionalDepartmentName(String functionalDepartmentName) {
        this.functionalDepartmentName = functionalDepartmentName;
    }

    public String getAttendanceDefaultLocation() {
        return attendanceDefaultLocation;
    }

    public void setAttendanceDefaultLocation(String attendanceDefaultLocation) {
        this.attendanceDefaultLocation = attendanceDefaultLocation;
    }

    public String getAttendanceNfcCode() {
        return attendanceNfcCode;
    }

    public void setAttendanceNfcCode(String attendanceNfcCode) {
        this.attendanceNfcCode = attendanceNfcCode;
    }

    public String getFunctionalDepartmentLeaderId() {
        return functionalDepartmentLeaderId;
    }

    public void setFunctionalDepartmentLeaderId(String functionalDepartmentLeaderId) {
        this.functionalDepartmentLeaderId = functionalDepartmentLeaderId;
    }

    public String getFunctionalDepartmentLeaderName() {
        return functionalDepartmentLeaderName;
    }

    public void setFunctionalDepartmentLeaderName(String functionalDepartmentLeaderName) {
        this.functionalDepartmentLeaderName = functionalDepartmentLeaderName;
    }

    public String getStepLeaderId() {
        return stepLeaderId;
    }

    public void setStepLeaderId(String stepLeaderId) {
        this.stepLeaderId = stepLeaderId;
    }

    public String getStepLeaderName() {
        return stepLeaderName;
    }

    public void setStepLeaderName(String stepLeaderName) {
        this.stepLeaderName = stepLeaderName;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public int getIsEligible() {
        return isEligible;
    }

    public void setIsEligible(int isEligible) {
        this.isEligible = isEligible;
    }

    public String getIneligibleReason() {
        return ineligibleReason;
    }

    public void setIneligibleReason(String ineligibleReason) {
        this.ineligibleReason = ineligibleReason;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceListBean> resourceList) {
        this.resourceList = resourceList;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPlanTypeName() {
        return planTypeName;
    }

    public void setPlanTypeName(String planTypeName) {
        this.planTypeName = planTypeName;
    }

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }

    /**
     * Describes one attached file. resourceType and resourceUrl are both unchecked Strings, and
     * implementing Serializable lets a StepBean keep its resource list when serialized.
     */
    public static class ResourceListBean implements Serializable{

        private String resourceType;//资源类型
        private String resourceUrl;//资源文件路径

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }
    }

    /**
     * Target type for getParsedCodeContent: a name plus a list of CodeContentItem. Its fields are
     * public and also have accessors, so fastjson can fill them either way. It does not implement
     * Serializable, which does not matter for StepBean because StepBean stores only the raw
     * String.
     */
    public static class CodeContent{
        public List<CodeContentItem>list;
        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CodeContentItem> getList() {
            return list;
        }

        public void setList(List<CodeContentItem> list) {
            this.list = list;
        }
    }


    /**
     * One entry of CodeContent. content is a public field with no accessor, while accessId has a
     * getter and setter and defaults to 0 when the JSON leaves it out.
     */
    public static class CodeContentItem  {
        public String content;
        public int accessId;
        public int getAccessId(){
            return accessId;
        }
        public void setAccessId(int accessId){
            this.accessId=accessId;
        }
    }
}
