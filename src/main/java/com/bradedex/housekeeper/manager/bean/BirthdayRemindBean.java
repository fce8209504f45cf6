/*
 * Holds one record's fields as a flat data object; every field is private and reached only through
 * a getter that returns it as stored and a setter that overwrites it. Its fields match those of
 * BirthDayMessageDetailBean.ListBean minus buidingCode and proprietorOrPhone. It is still a
 * separate type, so an instance of one cannot be passed where the other is expected, and values
 * have to be copied field by field. No method validates or derives anything.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Has only the implicit no-argument constructor. A new instance therefore holds 0 in every int
 * field and null in every String and Object field until the setters run.
 */
public class BirthdayRemindBean {

    /**
     * Defaults to 0 when never set, like every int field here, so 0 cannot be told apart from an
     * unset value; no code limits its range.
     */
    private int type;
    /**
     * Stands alone; nothing in this class computes it from birthday or any other field.
     */
    private int afterDays;
    private String licensePlate;
    /**
     * The spelling is shared with the getter and setter names, so renaming it means changing the
     * accessors and their callers too; buidingUnit follows the same spelling.
     */
    private String buidingName;
    private String buidingUnit;
    /**
     * Typed as Object, so any value fits and callers must check the runtime type before casting.
     */
    private Object labelList;
    private int proprietorId;
    private String proprietorName;
    private String proprietorCode;
    private int proprietorType;
    private int housesId;
    private String housesCode;
    private String housesName;
    private String contactNumber;
    private String idNumber;
    /**
     * Kept as a String with no parsing or validation, so any text given to setBirthday, including
     * null, is returned unchanged.
     */
    private String birthday;
    private String regionalOrganizationName;
    private String cityOrganizationName;
    private String avatar;
    private int professionId;
    private String professionName;
    private int relationProprietorId;
    private int relationTypeId;
    private String relationTypeName;
    private String remark;
    private int companyOrganizationId;
    private String companyOrganizationName;
    private int projectOrganizationId;
    private String projectOrganizationName;
    /**
     * A String id, unlike the int ids above, so it reads null rather than 0 when unset.
     */
    private String housekeeperUserId;
    private String housekeeperUserName;
    private String housekeeperContactNumber;
    /**
     * Typed as Object like labelList, with the same need for a runtime type check.
     */
    private Object birthdayRemind;
    /**
     * Stored independently of nextMonthBirthday and birthday; no setter updates more than its own
     * field.
     */
    private String thisMonthBirthday;
    private String nextMonthBirthday;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAfterDays() {
        return afterDays;
    }

    public void setAfterDays(int afterDays) {
        this.afterDays = afterDays;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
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

    /**
     * A cast of the returned Object to the wrong type fails with a ClassCastException at runtime,
     * not at compile time.
     */
    public Object getLabelList() {
        return labelList;
    }

    public void setLabelList(Object labelList) {
        this.labelList = labelList;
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

    public String getProprietorCode() {
        return proprietorCode;
    }

    public void setProprietorCode(String proprietorCode) {
        this.proprietorCode = proprietorCode;
    }

    public int getProprietorType() {
        return proprietorType;
    }

    public void setProprietorType(int proprietorType) {
        this.proprietorType = proprietorType;
    }

    public int getHousesId() {
        return housesId;
    }

    public void setHousesId(int housesId) {
        this.housesId = housesId;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getCityOrganizationName() {
        return cityOrganizationName;
    }

    public void setCityOrganizationName(String cityOrganizationName) {
        this.cityOrganizationName = cityOrganizationName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getHousekeeperContactNumber() {
        return housekeeperContactNumber;
    }

    public void setHousekeeperContactNumber(String housekeeperContactNumber) {
        this.housekeeperContactNumber = housekeeperContactNumber;
    }

    /**
     * Returns whatever was last stored, including null, with no type check.
     */
    public Object getBirthdayRemind() {
        return birthdayRemind;
    }

    public void setBirthdayRemind(Object birthdayRemind) {
        this.birthdayRemind = birthdayRemind;
    }

    public String getThisMonthBirthday() {
        return thisMonthBirthday;
    }

    public void setThisMonthBirthday(String thisMonthBirthday) {
        this.thisMonthBirthday = thisMonthBirthday;
    }

    public String getNextMonthBirthday() {
        return nextMonthBirthday;
    }

    /**
     * Overwrites only this field; thisMonthBirthday and birthday keep their values.
     */
    public void setNextMonthBirthday(String nextMonthBirthday) {
        this.nextMonthBirthday = nextMonthBirthday;
    }
}
