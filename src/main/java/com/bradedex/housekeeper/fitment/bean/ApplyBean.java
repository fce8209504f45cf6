/*
 * ApplyBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyBean implements Serializable {

    public static class ApplyBasicInfoBean implements Serializable {
        private String constComp;

        public String getConstComp() {
            return constComp;
        }

        public void setConstComp(String constComp) {
            this.constComp = constComp;
        }

        private String decoCompLeader;

        public String getDecoCompLeader() {
            return decoCompLeader;
        }

        public void setDecoCompLeader(String decoCompLeader) {
            this.decoCompLeader = decoCompLeader;
        }

        private String decoCompName;

        public String getDecoCompName() {
            return decoCompName;
        }

        public void setDecoCompName(String decoCompName) {
            this.decoCompName = decoCompName;
        }

        private String endTime;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        private String fitmentType;

        public String getFitmentType() {
            return fitmentType;
        }

        public void setFitmentType(String fitmentType) {
            this.fitmentType = fitmentType;
        }

        private String houseType;

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        private String leaderPhone;

        public String getLeaderPhone() {
            return leaderPhone;
        }

        public void setLeaderPhone(String leaderPhone) {
            this.leaderPhone = leaderPhone;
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

        private String startTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }


    public static class OwnerMaterialsBean implements Serializable {
        private String auditStatus;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        private String comments;

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        private String html;

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        private List<String> htmlList = new java.util.ArrayList<>();

        public List<String> getHtmlList() {
            return htmlList;
        }

        public void setHtmlList(List<String> htmlList) {
            this.htmlList = htmlList;
        }

        /**
         * The pages of a supplementary agreement from one html document (one page).
         */
        public void setHtmlList(String html) {
            this.htmlList = new java.util.ArrayList<>();
            if (html != null) {
                this.htmlList.add(html);
            }
        }

        private List<String> originalUrls;

        public List<String> getOriginalUrls() {
            return originalUrls;
        }

        public void setOriginalUrls(List<String> originalUrls) {
            this.originalUrls = originalUrls;
        }

        private List<String> processedUrls;

        public List<String> getProcessedUrls() {
            return processedUrls;
        }

        public void setProcessedUrls(List<String> processedUrls) {
            this.processedUrls = processedUrls;
        }

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String typecomment;

        public String getTypecomment() {
            return typecomment;
        }

        public void setTypecomment(String typecomment) {
            this.typecomment = typecomment;
        }
    }

    private ApplyBasicInfoBean applyBasicInfo;

    public ApplyBasicInfoBean getApplyBasicInfo() {
        return applyBasicInfo;
    }

    public void setApplyBasicInfo(ApplyBasicInfoBean applyBasicInfo) {
        this.applyBasicInfo = applyBasicInfo;
    }

    private String houseName;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    private List<OwnerMaterialsBean> ownerMaterials;

    public List<OwnerMaterialsBean> getOwnerMaterials() {
        return ownerMaterials;
    }

    public void setOwnerMaterials(List<OwnerMaterialsBean> ownerMaterials) {
        this.ownerMaterials = ownerMaterials;
    }

    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    private String comments;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
