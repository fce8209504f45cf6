package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;

public class MemberBean implements Serializable {
    private String proprietorName;
    private String relationTypeName;
    private String professionName;
    private String contactNumber;
    private String birthday;
    private String licensePlate;
    private List<LableBean> labelList;
    private String avatar;
    private String relationTypeId;
    private String professionId;
    private String proprietorId;
    private int proprietorType;
    private int isMain;

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getRelationTypeName() {
        return relationTypeName;
    }

    public void setRelationTypeName(String relationTypeName) {
        this.relationTypeName = relationTypeName;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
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

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public List<LableBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LableBean> labelList) {
        this.labelList = labelList;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRelationTypeId() {
        return relationTypeId;
    }

    public void setRelationTypeId(String relationTypeId) {
        this.relationTypeId = relationTypeId;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProprietorId() {
        return proprietorId;
    }

    public void setProprietorId(String proprietorId) {
        this.proprietorId = proprietorId;
    }

    public int getProprietorType() {
        return proprietorType;
    }

    public void setProprietorType(int proprietorType) {
        this.proprietorType = proprietorType;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }
}
