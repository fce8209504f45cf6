/*
 * Carries one document-detail record as eleven mutable String fields, each with a getter and a
 * setter, and no logic linking them. Nothing is validated or defaulted. A field left unset reads
 * back as null, and values such as the two amounts and the completion flag are kept exactly as
 * given, so parsing or comparing them is left to whoever reads the object.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written out whole, and because every field is a
 * String, no other type has to be serializable for that to work.
 */
public class DocumentDetailInfoVosBean implements Serializable {

    /**
     * Both amount fields are text rather than numbers, so comparing the actual amount with the
     * expected one means parsing both first, and the caller must handle a null or non-numeric
     * value.
     */
    private String actualDocumentAmount;//实际数量
    private String categoryName;//文件类别名称
    private String contactCompanyName;
    private String detailId;
    private String documentAmount;//理论数量
    /**
     * The flag is a String, not a boolean, so no fixed set of values applies here, and any text,
     * including null, is stored.
     */
    private String documentCompleteFlag;//是否交付
    private String documentName;//文件名称
    private String projectDocumentId;
    private String projectNo;
    private String stageId;
    private String transferId;

    public String getActualDocumentAmount() {
        return actualDocumentAmount;
    }

    public void setActualDocumentAmount(String actualDocumentAmount) {
        this.actualDocumentAmount = actualDocumentAmount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContactCompanyName() {
        return contactCompanyName;
    }

    public void setContactCompanyName(String contactCompanyName) {
        this.contactCompanyName = contactCompanyName;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDocumentAmount() {
        return documentAmount;
    }

    public void setDocumentAmount(String documentAmount) {
        this.documentAmount = documentAmount;
    }

    public String getDocumentCompleteFlag() {
        return documentCompleteFlag;
    }

    public void setDocumentCompleteFlag(String documentCompleteFlag) {
        this.documentCompleteFlag = documentCompleteFlag;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getProjectDocumentId() {
        return projectDocumentId;
    }

    public void setProjectDocumentId(String projectDocumentId) {
        this.projectDocumentId = projectDocumentId;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }
}
