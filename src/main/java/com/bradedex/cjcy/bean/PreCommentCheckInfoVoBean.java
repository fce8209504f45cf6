/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class PreCommentCheckInfoVoBean implements Serializable {
    private String approveStatus;
    private String checkId;
    private String submitNo;
    private String createTime;
    private String rectificationDate;
    private String reasonName;
    private String hasUncheckedFlag;
    private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getSubmitNo() {
        return submitNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRectificationDate() {
        return rectificationDate;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getHasUncheckedFlag() {
        return hasUncheckedFlag;
    }

    public List<AppendixInfoInfoVoListBean> getAppendixInfoInfoVoList() {
        return appendixInfoInfoVoList;
    }
}
