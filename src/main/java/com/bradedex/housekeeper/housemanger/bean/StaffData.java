/*
 * Holds one staff member's profile as a flat set of private fields, each reached only through a
 * getter and setter pair. Every accessor stores or returns its value unchanged, with no
 * validation, defaulting or logic linking one field to another. Many fields are typed Object, so
 * callers get back exactly the runtime type that was stored and must check and cast it themselves.
 * Certificates are kept as a list of the nested ListCertificateBean records. Both types implement
 * Serializable, so a whole instance, certificate list included, can be written out and read back
 * with standard Java serialization.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before such a change
 * cannot be deserialized afterwards.
 */
public class StaffData implements Serializable {

    private String address;
    private String name;
    private String id;
    /**
     * Object-typed fields like this one accept any value, including null. Nothing in the class
     * narrows them, so two callers can store different runtime types in the same field without any
     * error.
     */
    private Object country;
    private String source;
    private Object status;
    private Object editStatus;
    /**
     * Null until set. For Java serialization of a StaffData to succeed, every element in this list
     * must itself be serializable. ListCertificateBean meets that, but any other element type
     * placed here through the raw reference must as well.
     */
    private List<ListCertificateBean> listCertificate;
    /**
     * sexName and sex are two independent fields. Setting one never updates the other, so a caller
     * that changes one must also set the other if they are meant to agree.
     */
    private String sexName;
    private String weightImg;
    /**
     * deptIds is a String, while the related deptId and deptName fields are Object. The class
     * never keeps these in step, so a change to one leaves the others as they were.
     */
    private String deptIds;
    private Object ids;
    private Object postIds;
    private Object postNames;
    /**
     * jobId and jobName form another pair with no link between them. The same holds for
     * educationId with educationName, and for majorId (Object) with majorName (String).
     */
    private String jobId;
    private Object cruiseStatus;
    private Object cruiseTime;
    private Object cruisePerson;
    private Object cruisePersonId;
    private Object remarks;
    private Object phoneNo;
    private Object itemId;
    private Object itemName;
    private String signName;
    private String heightImg;
    private String idFaceImg;
    private String idBackImg;
    private String headImg;
    private String uniformImg;
    private String jobName;
    private String educationId;
    private String educationName;
    private Object majorId;
    private String majorName;
    /**
     * Weight and height are kept as text and never parsed. Any unit or number format is whatever
     * the caller supplied, and code doing arithmetic on them must parse them and handle failures.
     */
    private String weight;
    private Object deptId;
    private String creatId;
    private Object modifyuserid;
    private Object modifytime;
    private Object postName;
    private String deptNames;
    private String sex;
    private Object rank;
    private String nation;
    /**
     * regionId/regionName and cityId/cityName are stored as separate Strings. The class does no
     * lookup, so an id and its name can disagree if only one is set.
     */
    private String regionId;
    private String regionName;
    private String cityId;
    private String cityName;
    private Object street;
    private Object zipCode;
    private Object county;
    private Object countyName;
    private Object streetName;
    private Object faxAddress;
    /**
     * isCertificate is a String, not a boolean, and it is not derived from listCertificate. An
     * empty or null certificate list leaves it unchanged, and it can be set regardless of what the
     * list holds.
     */
    private String isCertificate;
    private Object imgAddress;
    private String creatName;
    private String height;
    private String email;
    private String endUpdateTime;
    /**
     * employTime, endUpdateTime and birthData are plain Strings. No date parsing or range check
     * happens here, so any format or ordering rule has to be enforced by whoever fills them.
     */
    private String employTime;
    private String urgentPhone;
    private Object deptName;
    private String idCard;
    private String birthData;
    private Object province;
    private Object municipalId;
    private Object provinceName;
    private Object municipalName;
    private String mobile;
    private String groupId;
    private String groupName;
    private String projectId;
    private String projectName;

    /**
     * Each accessor from here on reads or writes exactly one field. Getters on fields never set
     * return null.
     */
    public Object getCounty() {
        return county;
    }

    public void setCounty(Object county) {
        this.county = county;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Object getImgAddress() {
        return imgAddress;
    }

    public void setImgAddress(Object imgAddress) {
        this.imgAddress = imgAddress;
    }

    public String getCreatName() {
        return creatName;
    }

    public void setCreatName(String creatName) {
        this.creatName = creatName;
    }

    public String getIsCertificate() {
        return isCertificate;
    }

    public void setIsCertificate(String isCertificate) {
        this.isCertificate = isCertificate;
    }

    public String getDeptNames() {
        return deptNames;
    }

    public void setDeptNames(String deptNames) {
        this.deptNames = deptNames;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthData() {
        return birthData;
    }

    public void setBirthData(String birthData) {
        this.birthData = birthData;
    }

    public String getUrgentPhone() {
        return urgentPhone;
    }

    public void setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
    }

    public String getEmployTime() {
        return employTime;
    }

    public void setEmployTime(String employTime) {
        this.employTime = employTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEndUpdateTime() {
        return endUpdateTime;
    }

    public void setEndUpdateTime(String endUpdateTime) {
        this.endUpdateTime = endUpdateTime;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getPostName() {
        return postName;
    }

    public void setPostName(Object postName) {
        this.postName = postName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Object getCountyName() {
        return countyName;
    }

    public void setCountyName(Object countyName) {
        this.countyName = countyName;
    }

    public Object getStreetName() {
        return streetName;
    }

    public void setStreetName(Object streetName) {
        this.streetName = streetName;
    }

    public Object getZipCode() {
        return zipCode;
    }

    public void setZipCode(Object zipCode) {
        this.zipCode = zipCode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Object getDeptName() {
        return deptName;
    }

    public void setDeptName(Object deptName) {
        this.deptName = deptName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public Object getDeptId() {
        return deptId;
    }

    public void setDeptId(Object deptId) {
        this.deptId = deptId;
    }

    /**
     * postId is distinct from postIds, postName and postNames. Each has its own accessors, and
     * none is computed from another.
     */
    public Object getPostId() {
        return postId;
    }

    public void setPostId(Object postId) {
        this.postId = postId;
    }

    /**
     * Declared after its accessors. Java resolves fields by name within the class regardless of
     * where they appear, so this position changes nothing at runtime.
     */
    private Object postId;

    public String getCreatId() {
        return creatId;
    }

    public void setCreatId(String creatId) {
        this.creatId = creatId;
    }

    public Object getModifyuserid() {
        return modifyuserid;
    }

    public void setModifyuserid(Object modifyuserid) {
        this.modifyuserid = modifyuserid;
    }

    public Object getModifytime() {
        return modifytime;
    }

    public void setModifytime(Object modifytime) {
        this.modifytime = modifytime;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public Object getRank() {
        return rank;
    }

    public void setRank(Object rank) {
        this.rank = rank;
    }

    public Object getFaxAddress() {
        return faxAddress;
    }

    public void setFaxAddress(Object faxAddress) {
        this.faxAddress = faxAddress;
    }

    public Object getStreet() {
        return street;
    }

    public void setStreet(Object street) {
        this.street = street;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getMunicipalId() {
        return municipalId;
    }

    public void setMunicipalId(Object municipalId) {
        this.municipalId = municipalId;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public Object getMunicipalName() {
        return municipalName;
    }

    public void setMunicipalName(Object municipalName) {
        this.municipalName = municipalName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public Object getMajorId() {
        return majorId;
    }

    public void setMajorId(Object majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeightImg() {
        return heightImg;
    }

    public void setHeightImg(String heightImg) {
        this.heightImg = heightImg;
    }

    public String getIdFaceImg() {
        return idFaceImg;
    }

    public void setIdFaceImg(String idFaceImg) {
        this.idFaceImg = idFaceImg;
    }

    public String getIdBackImg() {
        return idBackImg;
    }

    public void setIdBackImg(String idBackImg) {
        this.idBackImg = idBackImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUniformImg() {
        return uniformImg;
    }

    public void setUniformImg(String uniformImg) {
        this.uniformImg = uniformImg;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public Object getItemId() {
        return itemId;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public Object getItemName() {
        return itemName;
    }

    public void setItemName(Object itemName) {
        this.itemName = itemName;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(Object phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public Object getCruiseStatus() {
        return cruiseStatus;
    }

    public void setCruiseStatus(Object cruiseStatus) {
        this.cruiseStatus = cruiseStatus;
    }

    public Object getCruiseTime() {
        return cruiseTime;
    }

    public void setCruiseTime(Object cruiseTime) {
        this.cruiseTime = cruiseTime;
    }

    public Object getCruisePerson() {
        return cruisePerson;
    }

    public void setCruisePerson(Object cruisePerson) {
        this.cruisePerson = cruisePerson;
    }

    public Object getCruisePersonId() {
        return cruisePersonId;
    }

    public void setCruisePersonId(Object cruisePersonId) {
        this.cruisePersonId = cruisePersonId;
    }

    public Object getPostIds() {
        return postIds;
    }

    public void setPostIds(Object postIds) {
        this.postIds = postIds;
    }

    public Object getPostNames() {
        return postNames;
    }

    public void setPostNames(Object postNames) {
        this.postNames = postNames;
    }

    public String getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public Object getIds() {
        return ids;
    }

    public void setIds(Object ids) {
        this.ids = ids;
    }

    public String getWeightImg() {
        return weightImg;
    }

    public void setWeightImg(String weightImg) {
        this.weightImg = weightImg;
    }

    public Object getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(Object editStatus) {
        this.editStatus = editStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself rather than a copy. Adding or removing elements through the
     * returned reference changes this object's state directly.
     */
    public List<ListCertificateBean> getListCertificate() {
        return listCertificate;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getListCertificate, and passing null simply leaves the field null.
     */
    public void setListCertificate(List<ListCertificateBean> listCertificate) {
        this.listCertificate = listCertificate;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    /**
     * Static, so an instance holds no reference to an enclosing StaffData and can be created,
     * stored or serialized on its own. It is Serializable because it is the element type of
     * listCertificate.
     */
    public static class ListCertificateBean implements Serializable {

        /**
         * All three fields start as null and are set independently. Nothing requires a name, a
         * number or an image to be present together.
         */
        private String certificateName;
        private String certificateNum;
        private String certificateImg;

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public String getCertificateNum() {
            return certificateNum;
        }

        public void setCertificateNum(String certificateNum) {
            this.certificateNum = certificateNum;
        }

        public String getCertificateImg() {
            return certificateImg;
        }

        public void setCertificateImg(String certificateImg) {
            this.certificateImg = certificateImg;
        }
    }
}
