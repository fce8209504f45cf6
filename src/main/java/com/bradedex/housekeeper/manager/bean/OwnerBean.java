/*
 * Holds a resident profile: personal details such as avatar, birthday, identity number, contact
 * number and profession, the house and building, the organization levels above it, the assigned
 * housekeeper, labels, a relation to another resident, and VIP data. Values go in and out through
 * getter and setter pairs with no logic, so the object only carries data. It implements
 * Serializable, and so does its nested VipInfo, so a whole instance, including the VIP data it
 * holds, can be written to an object stream.
 */
package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change can then no
 * longer be read back.
 */
public class OwnerBean implements Serializable {
    /**
     * A primitive int with no range check, so negative values are kept as given, and it reads 0
     * when unset.
     */
    private int afterDays;//生日前后天数
    private String avatar;//头像
    /**
     * Birthday values are plain strings. Nothing here derives thisMonthBirthday or
     * nextMonthBirthday from birthday, so each must be set on its own.
     */
    private String birthday;//生日
    private String birthdayRemind;//生日提醒
    private String buidingName;//楼栋名称
    private String buidingUnit; //楼栋单元
    private String cityOrganizationName;//城市组织名称
    private int companyOrganizationId;//公司组织ID
    private String companyOrganizationName;//公司组织名称
    private String contactNumber;//联系方式
    private String housekeeperContactNumber; //管家联系电话
    private String housekeeperUserId; //管家ID
    private String housekeeperUserName;//管家名称
    private String housesCode; //房屋CODE
    private int housesId;//房屋id
    private String housesName; //房屋名称
    private String idNumber;//身份证号
    /**
     * Serializing this bean also serializes this list and every element in it. When the list is
     * non-null, it and each LableBean it holds must be serializable, or writing the bean throws
     * NotSerializableException.
     */
    private List<LableBean> labelList; //标签
    private String licensePlate;//车牌号
    private String nextMonthBirthday;//下月出生日期
    private int professionId;//职业ID
    private String professionName;//职业名称
    private int projectOrganizationId; //项目组织ID
    private String projectOrganizationName;//项目组织名称
    private String proprietorCode; //住户编号
    private int proprietorId;//住户id
    private String proprietorName;//住户名称
    private int proprietorType; //住户类型
    private String regionalOrganizationName; //区域组织名称
    private int relationProprietorId;//关联住户ID
    private int relationTypeId;//关联类型ID
    private String relationTypeName;  //关联类型名称
    private String remark; //备注
    /**
     * The state here is a String, unlike the int state in OwnerAssetsBean, so its values are
     * compared as text and can be null.
     */
    private String state; //状态
    private String thisMonthBirthday;//这个月生日
    private int type; //类型
    private int canApplyVip; //是否能申请VIP
    /**
     * Null until setVipInfo is called, so a caller that reads VIP fields must check it first.
     */
    private VipInfo vipInfo; //vip信息

    /**
     * Returns the stored int unchanged, or 0 when it was never set. No conversion to a true or
     * false value takes place.
     */
    public int isCanApplyVip() {
        return canApplyVip;
    }

    public void setCanApplyVip(int canApplyVip) {
        this.canApplyVip = canApplyVip;
    }

    /**
     * Returns the same VipInfo object this bean holds, so calling its setters changes this bean's
     * VIP data directly.
     */
    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public int getAfterDays() {
        return afterDays;
    }

    public void setAfterDays(int afterDays) {
        this.afterDays = afterDays;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayRemind() {
        return birthdayRemind;
    }

    public void setBirthdayRemind(String birthdayRemind) {
        this.birthdayRemind = birthdayRemind;
    }

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public String getBuidingUnit() {
        return buidingUnit;
    }

    public void setBuidingUnit(String buidingUnit) {
        this.buidingUnit = buidingUnit;
    }

    public String getCityOrganizationName() {
        return cityOrganizationName;
    }

    public void setCityOrganizationName(String cityOrganizationName) {
        this.cityOrganizationName = cityOrganizationName;
    }

    public int getCompanyOrganizationId() {
        return companyOrganizationId;
    }

    public void setCompanyOrganizationId(int companyOrganizationId) {
        this.companyOrganizationId = companyOrganizationId;
    }

    public String getCompanyOrganizationName() {
        return companyOrganizationName;
    }

    public void setCompanyOrganizationName(String companyOrganizationName) {
        this.companyOrganizationName = companyOrganizationName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getHousekeeperContactNumber() {
        return housekeeperContactNumber;
    }

    public void setHousekeeperContactNumber(String housekeeperContactNumber) {
        this.housekeeperContactNumber = housekeeperContactNumber;
    }

    public String getHousekeeperUserId() {
        return housekeeperUserId;
    }

    public void setHousekeeperUserId(String housekeeperUserId) {
        this.housekeeperUserId = housekeeperUserId;
    }

    public String getHousekeeperUserName() {
        return housekeeperUserName;
    }

    public void setHousekeeperUserName(String housekeeperUserName) {
        this.housekeeperUserName = housekeeperUserName;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public int getHousesId() {
        return housesId;
    }

    public void setHousesId(int housesId) {
        this.housesId = housesId;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes to the result change this
     * bean's labels. It is null when never set.
     */
    public List<LableBean> getLabelList() {
        return labelList;
    }

    /**
     * Stores the caller's list reference, not a copy, so both sides see later changes to it.
     */
    public void setLabelList(List<LableBean> labelList) {
        this.labelList = labelList;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getNextMonthBirthday() {
        return nextMonthBirthday;
    }

    public void setNextMonthBirthday(String nextMonthBirthday) {
        this.nextMonthBirthday = nextMonthBirthday;
    }

    public int getProfessionId() {
        return professionId;
    }

    public void setProfessionId(int professionId) {
        this.professionId = professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public int getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(int projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getProprietorCode() {
        return proprietorCode;
    }

    public void setProprietorCode(String proprietorCode) {
        this.proprietorCode = proprietorCode;
    }

    public int getProprietorId() {
        return proprietorId;
    }

    public void setProprietorId(int proprietorId) {
        this.proprietorId = proprietorId;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public int getProprietorType() {
        return proprietorType;
    }

    public void setProprietorType(int proprietorType) {
        this.proprietorType = proprietorType;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    /**
     * relationProprietorId and proprietorId are both primitive ints, so a relation that was never
     * set reads as 0 and cannot be told apart from an id of 0.
     */
    public int getRelationProprietorId() {
        return relationProprietorId;
    }

    public void setRelationProprietorId(int relationProprietorId) {
        this.relationProprietorId = relationProprietorId;
    }

    public int getRelationTypeId() {
        return relationTypeId;
    }

    public void setRelationTypeId(int relationTypeId) {
        this.relationTypeId = relationTypeId;
    }

    public String getRelationTypeName() {
        return relationTypeName;
    }

    public void setRelationTypeName(String relationTypeName) {
        this.relationTypeName = relationTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getThisMonthBirthday() {
        return thisMonthBirthday;
    }

    public void setThisMonthBirthday(String thisMonthBirthday) {
        this.thisMonthBirthday = thisMonthBirthday;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static and Serializable: because OwnerBean holds a VipInfo field, serializing an OwnerBean
     * whose vipInfo is non-null also needs this class to be serializable.
     */
    public static class VipInfo implements Serializable {
        private String vipLevelName; //vip等级名称
        /**
         * The level value is a float, so decimals are stored as binary approximations. For
         * example, 0.1f is not exactly one tenth, so compare with a tolerance rather than ==.
         */
        private float vipLevelValue; //vip等级值
        private String vipTypeName; //vip类型名称

        public String getVipLevelName() {
            return vipLevelName;
        }

        public void setVipLevelName(String vipLevelName) {
            this.vipLevelName = vipLevelName;
        }

        public float getVipLevelValue() {
            return vipLevelValue;
        }

        public void setVipLevelValue(float vipLevelValue) {
            this.vipLevelValue = vipLevelValue;
        }

        public String getVipTypeName() {
            return vipTypeName;
        }

        public void setVipTypeName(String vipTypeName) {
            this.vipTypeName = vipTypeName;
        }


    }
}
