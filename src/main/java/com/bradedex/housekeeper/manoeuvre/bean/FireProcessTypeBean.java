/*
 * Holds one functional department's entry in a fire response process: the department's id and
 * name, its leader's id and name, an integer state, and the list of DrillDetailBean steps under
 * that department. Every member is a plain get/set pair with no checks, so any field may be null
 * or zero until a caller sets it.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 火灾动用火情、火警的响应流程事情节点
 */
public class FireProcessTypeBean implements Serializable {
    private String functionalDepartmentId;//部门id
    private String functionalDepartmentName;//部门名称
    /**
     * Stored by reference: setPlanStepList keeps the caller's list and getPlanStepList returns
     * that same list, so a change made through either side is seen by both. Java serialization of
     * this bean also needs every element in the list to be serializable.
     */
    private List<DrillDetailBean> planStepList;// 某个节点的步骤

    private String functionalDepartmentLeaderId;//职能部门负责人ID
    private String functionalDepartmentLeaderName;//部门负责人名称

    /**
     * Defaults to 0 when never set, so a 0 here cannot be told apart from a state that was never
     * assigned.
     */
    private int state;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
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

    public List<DrillDetailBean> getPlanStepList() {
        return planStepList;
    }

    public void setPlanStepList(List<DrillDetailBean> planStepList) {
        this.planStepList = planStepList;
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
}
