/*
 * ApplyBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyBean implements Serializable {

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

        private List<Object> htmlList;

        public List<Object> getHtmlList() {
            return htmlList;
        }

        public void setHtmlList(List<Object> htmlList) {
            this.htmlList = htmlList;
        }

        private String originalUrls;

        public String getOriginalUrls() {
            return originalUrls;
        }

        public void setOriginalUrls(String originalUrls) {
            this.originalUrls = originalUrls;
        }

        private String processedUrls;

        public String getProcessedUrls() {
            return processedUrls;
        }

        public void setProcessedUrls(String processedUrls) {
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

    private String applyBasicInfo;

    public String getApplyBasicInfo() {
        return applyBasicInfo;
    }

    public void setApplyBasicInfo(String applyBasicInfo) {
        this.applyBasicInfo = applyBasicInfo;
    }

    private String houseName;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    private String ownerMaterials;

    public String getOwnerMaterials() {
        return ownerMaterials;
    }

    public void setOwnerMaterials(String ownerMaterials) {
        this.ownerMaterials = ownerMaterials;
    }

    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
