/*
 * AcceptBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.io.Serializable;
import java.util.List;

public class AcceptBean implements Serializable {


    public static class AcceptanceResultBean implements Serializable {
        private List<HttpAcceptBean.AcceptanceItemInfosBean> acceptanceItemInfos;

        public List<HttpAcceptBean.AcceptanceItemInfosBean> getAcceptanceItemInfos() {
            return acceptanceItemInfos;
        }

        public void setAcceptanceItemInfos(List<HttpAcceptBean.AcceptanceItemInfosBean> acceptanceItemInfos) {
            this.acceptanceItemInfos = acceptanceItemInfos;
        }

        private String comments;

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        private String signatureUrl;

        public String getSignatureUrl() {
            return signatureUrl;
        }

        public void setSignatureUrl(String signatureUrl) {
            this.signatureUrl = signatureUrl;
        }

    }


    public static class BasicInfoBean implements Serializable {
        private String applyTime;

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        private String houseName;

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        private String ownerName;

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        private String ownerPhone;

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        private String projectName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

    }


    private AcceptanceResultBean acceptanceResult;

    public AcceptanceResultBean getAcceptanceResult() {
        return acceptanceResult;
    }

    public void setAcceptanceResult(AcceptanceResultBean acceptanceResult) {
        this.acceptanceResult = acceptanceResult;
    }

    private BasicInfoBean basicInfo;

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        this.basicInfo = basicInfo;
    }
}
