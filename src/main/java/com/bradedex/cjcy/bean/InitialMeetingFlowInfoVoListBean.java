/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;

public class InitialMeetingFlowInfoVoListBean implements Serializable {
    private String approveTime;
    private String approverName;
    private String approveRemark;
    private String approveStatus;

    public String getApproveTime() {
        return approveTime;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public String getApproveStatus() {
        return approveStatus;
    }
}
