/*
 * A referred project as the lists show it (selectProjectByPar, selectFinish): name, type, contact, time, state, planned and paid commission, and its property types.
 */
package com.bradedex.housekeeper.development.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectByParEntity implements Serializable {
    private String id;
    private String projectDeveplomentName;
    private String type;
    private String keyName;
    private String keyPhone;
    private String createTime;
    private String stateName;
    private double planMoney;
    private double practicalMoney;
    private List<PrjectTypeInfoListBean> prjectTypeInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectDeveplomentName() {
        return projectDeveplomentName;
    }

    public void setProjectDeveplomentName(String projectDeveplomentName) {
        this.projectDeveplomentName = projectDeveplomentName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyPhone() {
        return keyPhone;
    }

    public void setKeyPhone(String keyPhone) {
        this.keyPhone = keyPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public double getPlanMoney() {
        return planMoney;
    }

    public void setPlanMoney(double planMoney) {
        this.planMoney = planMoney;
    }

    public double getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(double practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public List<PrjectTypeInfoListBean> getPrjectTypeInfoList() {
        return prjectTypeInfoList;
    }

    public void setPrjectTypeInfoList(List<PrjectTypeInfoListBean> prjectTypeInfoList) {
        this.prjectTypeInfoList = prjectTypeInfoList;
    }

    public static class PrjectTypeInfoListBean implements Serializable {
        private String id;
        private String projectTypeId;
        private String typeName;
        private double coveredArea;
        private double propertyFee;
        private String isUse;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectTypeId() {
            return projectTypeId;
        }

        public void setProjectTypeId(String projectTypeId) {
            this.projectTypeId = projectTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public double getCoveredArea() {
            return coveredArea;
        }

        public void setCoveredArea(double coveredArea) {
            this.coveredArea = coveredArea;
        }

        public double getPropertyFee() {
            return propertyFee;
        }

        public void setPropertyFee(double propertyFee) {
            this.propertyFee = propertyFee;
        }

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }
    }
}
