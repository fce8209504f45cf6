/*
 * Holds one owner's assets record: the house with its building and unit, the city, regional,
 * company and project organizations above it, the assigned housekeeper, the owner's name and phone
 * number, a parking number, a state and timestamps, plus a list of vehicles. Each value sits in a
 * private field reached only through a plain getter and setter pair. Callers fill the object field
 * by field and read it back, and nothing is computed, checked or converted along the way. The
 * nested CarListBean is the type of each row held in carList. Ids and flags are primitive ints and
 * read 0 when unset, while unset strings and the list read null.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

/**
 * Mutable and unsynchronized: every setter writes its field directly with no locking, so an
 * instance shared between threads needs outside coordination.
 */
public class OwnerAssetsBean {
    /**
     * 楼栋code
     */
    private String buidingCode;
    /**
     * 楼栋ID
     */
    private int buidingId;
    /**
     * 楼栋名称
     */
    private String buidingName;
    /**
     * 楼栋单元
     */
    private String buidingUnit;
    /**
     * 城市组织ID
     */
    private int cityOrganizationId;
    /**
     * 城市组织名称
     */
    private String cityOrganizationName;
    /**
     * 公司组织ID
     */
    private int companyOrganizationId;
    /**
     * 公司组织名称
     */
    private String companyOrganizationName;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 是否听取过方案
     */
    private int hasListenPlan;
    /**
     * 管家手机号
     */
    private String housekeeperContactNumber;
    /**
     * 管家ID
     */
    private String housekeeperUserId;
    /**
     * 管家名称
     */
    private String housekeeperUserName;
    /**
     * 房屋code
     */
    private String housesCode;
    /**
     * 房屋ID
     */
    private int housesId;
    /**
     * 房屋名称
     */
    private String housesName;
    /**
     * 车位编号
     */
    private String parkingNumber;
    /**
     * 项目组织ID
     */
    private int projectOrganizationId;
    /**
     * 项目组织名称
     */
    private String projectOrganizationName;
    /**
     * 住户手机号
     */
    private String proprietorContactNumber;
    /**
     * 住户名称
     */
    private String proprietorName;
    /**
     * 区域组织ID
     */
    private int regionalOrganizationId;
    /**
     * 区域组织名称
     */
    private String regionalOrganizationName;
    /**
     * 状态
     */
    private int state;
    /**
     * 修改时间
     */
    private String updateTime;
    /**
     * 车辆信息
     */
    private List<CarListBean> carList;

    /**
     * Returns the building code exactly as last set, or null if it was never set, since the field
     * has no initializer.
     */
    public String getBuidingCode() {
        return buidingCode;
    }

    public void setBuidingCode(String buidingCode) {
        this.buidingCode = buidingCode;
    }

    /**
     * The building id is a primitive int, so a missing value reads as 0, and callers cannot tell
     * an id of 0 from one that was never set.
     */
    public int getBuidingId() {
        return buidingId;
    }

    public void setBuidingId(int buidingId) {
        this.buidingId = buidingId;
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
     * The city, regional, company and project levels each keep an id and a name in separate
     * fields. Nothing here ties an id to its name, so setting one leaves the other unchanged.
     */
    public int getCityOrganizationId() {
        return cityOrganizationId;
    }

    public void setCityOrganizationId(int cityOrganizationId) {
        this.cityOrganizationId = cityOrganizationId;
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

    /**
     * Timestamps are raw strings with no parsing or format check, so comparing two of them
     * compares text rather than time.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * hasListenPlan is an int, not a boolean. Any number set comes back unchanged, and it reads 0
     * when never set.
     */
    public int getHasListenPlan() {
        return hasListenPlan;
    }

    public void setHasListenPlan(int hasListenPlan) {
        this.hasListenPlan = hasListenPlan;
    }

    public String getHousekeeperContactNumber() {
        return housekeeperContactNumber;
    }

    public void setHousekeeperContactNumber(String housekeeperContactNumber) {
        this.housekeeperContactNumber = housekeeperContactNumber;
    }

    /**
     * The housekeeper id is a String, while the other ids in this class are ints, so it can be
     * null and is not compared numerically.
     */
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

    /**
     * housesCode and housesId are independent fields, and setting one never derives or checks the
     * other.
     */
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

    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public int getRegionalOrganizationId() {
        return regionalOrganizationId;
    }

    public void setRegionalOrganizationId(int regionalOrganizationId) {
        this.regionalOrganizationId = regionalOrganizationId;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    /**
     * The state is a plain int with no range check, so any value, including a negative one, is
     * stored and returned as given.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's vehicles. It is null when never set, so callers must check before iterating.
     */
    public List<CarListBean> getCarList() {
        return carList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    /**
     * parkingNumber is a single String, kept apart from the vehicle rows, and nothing links it to
     * any CarListBean.
     */
    public String getParkingNumber() {
        return parkingNumber;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    /**
     * One vehicle row inside carList. It is static, so it holds no reference to an enclosing
     * OwnerAssetsBean and can be created on its own. Its own housesCode and housesId are never
     * checked against the parent's.
     */
    public static class CarListBean {
        private int carId;
        private String createTime;
        private String housesCode;
        private int housesId;
        /**
         * isDelete is an int flag that getIsDelete returns as set, or 0 when unset.
         */
        private int isDelete;
        private String licensePlate;
        private String picture;
        private String projectName;
        private String updateTime;

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }

}
