/*
 * Detail record of string fields plus the flags canCancel and canEvaluation, which read false when
 * unset; processList holds one ProcessListBean per step with its person, phone, date and info.
 */
package com.bradedex.housekeeper.bean;

import java.util.List;

public class TappingDetailEntity {

    public String visitDate;
    public boolean canCancel;
    public String requisitionNumber;
    public String userInfo;
    public String houseInfo;
    public String evaluateScope;
    public String evaluateScopeInfo;
    public String remark;
    public String createTime;
    public String statusInfo;
    public boolean canEvaluation;
    public List<ProcessListBean> processList;

    public static class ProcessListBean {
        public String phone;
        public String processInfo;
        public String processDate;
        public String userName;
        public String nodeInfo;

    }
}
