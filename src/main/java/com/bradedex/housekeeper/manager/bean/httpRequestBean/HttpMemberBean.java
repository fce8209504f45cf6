/*
 * Holds the values for one member tied to a proprietor and a house: name, relation to another
 * proprietor, profession, avatar, contact number, birthday, licence plate and labels. Accessors
 * only read and write their fields, so every field is null until set. No format is checked on the
 * phone number, birthday or plate.
 */
package com.bradedex.housekeeper.manager.bean.httpRequestBean;

import com.bradedex.housekeeper.manager.bean.LableBean;

import java.util.List;

/**
 * 理由：添加成员
 *
 */

public class HttpMemberBean {

    private String proprietorId;
    /**
     * The house id and code are separate Strings, and nothing here checks that they match.
     */
    private String housesId;
    private String housesCode;

    private String proprietorName;
    /**
     * Relation and profession each come as a name plus an id, and the class keeps each pair
     * independent. A caller that sets only one half of a pair leaves the other half null.
     */
    private String relationProprietorId;
    private String relationTypeName;
    private String professionName;
    private String professionId;
    private String avatar;
    private String contactNumber;
    /**
     * A plain String, so this class does no date parsing or range check on the birthday.
     */
    private String birthday;
    private String licensePlate;//车牌号
    private String relationTypeId;//关系类型编号
    /**
     * Uses the same LableBean list type as HttpEditLableBean. The list is stored and returned by
     * reference, not copied, so edits through either side are shared.
     */
    private List<LableBean> labelList;

    public String getProprietorId() {
        return proprietorId;
    }

    public void setProprietorId(String proprietorId) {
        this.proprietorId = proprietorId;
    }

    public List<LableBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LableBean> labelList) {
        this.labelList = labelList;
    }


    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getRelationProprietorId() {
        return relationProprietorId;
    }

    public void setRelationProprietorId(String relationProprietorId) {
        this.relationProprietorId = relationProprietorId;
    }

    public String getRelationTypeName() {
        return relationTypeName;
    }

    public void setRelationTypeName(String relationTypeName) {
        this.relationTypeName = relationTypeName;
    }


    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHousesId() {
        return housesId;
    }

    public void setHousesId(String housesId) {
        this.housesId = housesId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getRelationTypeId() {
        return relationTypeId;
    }

    public void setRelationTypeId(String relationTypeId) {
        this.relationTypeId = relationTypeId;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }
}
