/*
 * Serves as a plain data holder for a birthday message detail: an outer object with one int and a
 * list of nested item objects, each carrying a long flat set of text and number fields. No method
 * computes anything. Every getter returns its field as stored and every setter overwrites it, so
 * neither class keeps any invariant of its own. Callers read getList() and then each ListBean's
 * accessors. The outer and inner objects share no state except the list reference held by the
 * outer one.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

/**
 * A new instance has afterDay at 0 and list at null until the setters run, so readers must handle
 * a null list as well as an empty one before iterating.
 */
public class BirthDayMessageDetailBean {

    /**
     * As a primitive int, an unset value and an explicit 0 both read back as 0 and cannot be told
     * apart; nothing here ties it to the afterDays field of the items.
     */
    private int afterDay;
    /**
     * May be null; the list is held by reference and never copied.
     */
    private List<ListBean> list;

    public int getAfterDay() {
        return afterDay;
    }

    public void setAfterDay(int afterDay) {
        this.afterDay = afterDay;
    }

    /**
     * Returns the stored reference itself, so adding or removing items through the result changes
     * this object's list. It returns null if setList was never called or was given null.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying or null checks. Later changes the caller makes to
     * that list show up here, and passing null clears it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being a static nested class, items can be built without an outer BirthDayMessageDetailBean.
     * Each item holds no link back to the outer object, so one item can sit in several lists at
     * once.
     */
    public static class ListBean {

        /**
         * Like every int field in this class, it defaults to 0 when never set. No code here limits
         * its range or maps its values to anything.
         */
        private int type;
        /**
         * Kept apart from the outer afterDay field; the two are stored and read independently, and
         * nothing here keeps them equal.
         */
        private int afterDays;
        private String licensePlate;
        /**
         * The field is declared with this spelling and its getter and setter follow it. Renaming
         * it means renaming the accessors and every caller along with them; buidingName and
         * buidingUnit below share the same spelling.
         */
        private String buidingCode;
        private String buidingName;
        private String buidingUnit;
        /**
         * Typed as Object, so it accepts any value and stays null until set; callers must check
         * its runtime type before casting.
         */
        private Object labelList;
        private int proprietorId;
        private String proprietorName;
        private String proprietorCode;
        /**
         * Stored as a String like the other text fields; neither accessor checks its format.
         */
        private String proprietorOrPhone;
        private int proprietorType;
        private int housesId;
        private String housesCode;
        private String housesName;
        private String contactNumber;
        private String idNumber;
        /**
         * Kept as a String with no date parsing or validation, so whatever text is passed to
         * setBirthday comes back unchanged from getBirthday, including null or an empty string.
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
         * Held as a String even though the other id fields in this class are ints. When unset, it
         * reads null while those read 0.
         */
        private String housekeeperUserId;
        private String housekeeperUserName;
        private String housekeeperContactNumber;
        /**
         * Also typed as Object, so it has the same need to check the runtime type before casting.
         */
        private Object birthdayRemind;
        /**
         * Stored as text next to nextMonthBirthday. The two setters are independent, and nothing
         * here checks either value or derives it from the other or from birthday.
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

        public String getBuidingCode() {
            return buidingCode;
        }

        public void setBuidingCode(String buidingCode) {
            this.buidingCode = buidingCode;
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
         * Returns Object, so a caller that casts it to a concrete type gets a ClassCastException
         * at runtime if the stored value is of another type.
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

        public String getProprietorOrPhone() {
            return proprietorOrPhone;
        }

        public void setProprietorOrPhone(String proprietorOrPhone) {
            this.proprietorOrPhone = proprietorOrPhone;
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

        public Object getBirthdayRemind() {
            return birthdayRemind;
        }

        /**
         * Accepts any value, including null, with no type check, so a mismatch only shows when a
         * reader casts the value.
         */
        public void setBirthdayRemind(Object birthdayRemind) {
            this.birthdayRemind = birthdayRemind;
        }

        public String getThisMonthBirthday() {
            return thisMonthBirthday;
        }

        /**
         * Stores the text as given; nextMonthBirthday is not updated alongside it.
         */
        public void setThisMonthBirthday(String thisMonthBirthday) {
            this.thisMonthBirthday = thisMonthBirthday;
        }

        public String getNextMonthBirthday() {
            return nextMonthBirthday;
        }

        public void setNextMonthBirthday(String nextMonthBirthday) {
            this.nextMonthBirthday = nextMonthBirthday;
        }
    }
}
