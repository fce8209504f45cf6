/*
 * One step of a drill plan (planStep/listByPlanId): overview, description, its functional department, start and complete times, complete status and the resources recorded on it.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.io.Serializable;
import java.util.List;

public class DrillDetailBean implements Serializable {

    private String stepOverview;
    private String stepDescriptionForApp;
    private String functionalDepartmentId;
    private String functionalDepartmentName;
    private String startTime;
    private String completeTime;
    private String completeStatus;
    private List<ResourceListBean> resourceList;

    public String getStepOverview() {
        return stepOverview;
    }

    public void setStepOverview(String stepOverview) {
        this.stepOverview = stepOverview;
    }

    public String getStepDescriptionForApp() {
        return stepDescriptionForApp;
    }

    public void setStepDescriptionForApp(String stepDescriptionForApp) {
        this.stepDescriptionForApp = stepDescriptionForApp;
    }

    public String getFunctionalDepartmentId() {
        return functionalDepartmentId;
    }

    public void setFunctionalDepartmentId(String functionalDepartmentId) {
        this.functionalDepartmentId = functionalDepartmentId;
    }

    public String getFunctionalDepartmentName() {
        return functionalDepartmentName;
    }

    public void setFunctionalDepartmentName(String functionalDepartmentName) {
        this.functionalDepartmentName = functionalDepartmentName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceListBean> resourceList) {
        this.resourceList = resourceList;
    }
}
