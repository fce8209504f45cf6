/*
 * Holds one set of statistics as a mutable record. It carries organisation ids and names at
 * several levels, a day, a month and a year, current counts and ratios, and a parallel group of
 * fields prefixed last that mirror the current ones. Every member is a plain getter or setter, so
 * nothing is computed, compared or validated here. For example, a ratio is never derived from its
 * counts, and the last fields are never copied from the current ones. Most figures are strings,
 * while the three star counts are ints that start at zero.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Only the implicit no-argument constructor exists. An instance starts with every string null and
 * each star count at 0, and is filled through the setters.
 */
public class VipOverViewBean {

    private String averageServeNum;
    private String cityOrganizationId;
    private String cityOrganizationName;
    private String companyOrganizationId;
    private String companyOrganizationName;
    /**
     * countDay, countMonth and countYear are three separate strings. Nothing joins or cross-checks
     * them, so a caller can set a day without a month or year.
     */
    private String countDay;
    private String countMonth;
    private String countYear;
    private String createTime;
    /**
     * fiveStar, fourStar and threeStar are the only int fields, and this class never sums or
     * compares them.
     */
    private int fiveStar;
    private int fourStar;
    private String housekeeperUserId;
    private String housekeeperUserName;
    private String id;
    private String managerNum;
    private String projectOrganizationId;
    private String projectOrganizationName;
    private String regionalOrganizationId;
    private String regionalOrganizationName;
    private String serveHouseNum;
    private String serveSatisfyNum;
    /**
     * Stored as given rather than computed from serveSatisfyNum, so the two can disagree. For
     * example, a ratio set alongside a count of zero stays exactly as it was set.
     */
    private String serveSatisfyRatio;
    private String serveSuccessRatio;
    private String serveTimes;
    private int threeStar;
    private String updateTime;
    private String zeroServeNum;
    /**
     * Starts the group of fields prefixed last. Each one mirrors a current field above, such as
     * serveHouseNum, zeroServeNum or serveTimes, but is set on its own, so changing one side never
     * updates the other.
     */
    private String lastServeHouseNum;
    private String lastZeroServeNum;
    private String lastServeTimes;
    private String lastServeSatisfyNum;
    private String lastAverageServeNum;
    private String lastServeSuccessRatio;
    private String lastServeSatisfyRatio;

    public String getAverageServeNum() {
        return averageServeNum;
    }

    public void setAverageServeNum(String averageServeNum) {
        this.averageServeNum = averageServeNum;
    }

    public String getCityOrganizationId() {
        return cityOrganizationId;
    }

    public void setCityOrganizationId(String cityOrganizationId) {
        this.cityOrganizationId = cityOrganizationId;
    }

    public String getCityOrganizationName() {
        return cityOrganizationName;
    }

    public void setCityOrganizationName(String cityOrganizationName) {
        this.cityOrganizationName = cityOrganizationName;
    }

    public String getCompanyOrganizationId() {
        return companyOrganizationId;
    }

    public void setCompanyOrganizationId(String companyOrganizationId) {
        this.companyOrganizationId = companyOrganizationId;
    }

    public String getCompanyOrganizationName() {
        return companyOrganizationName;
    }

    public void setCompanyOrganizationName(String companyOrganizationName) {
        this.companyOrganizationName = companyOrganizationName;
    }

    public String getCountDay() {
        return countDay;
    }

    public void setCountDay(String countDay) {
        this.countDay = countDay;
    }

    public String getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(String countMonth) {
        this.countMonth = countMonth;
    }

    public String getCountYear() {
        return countYear;
    }

    public void setCountYear(String countYear) {
        this.countYear = countYear;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Typed as String in this class, so any text is accepted and no date format is checked.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 both when the count was set to zero and when it was never set, because an int
     * cannot be null. A caller cannot tell these two cases apart.
     */
    public int getFiveStar() {
        return fiveStar;
    }

    /**
     * Accepts any int, including a negative one; no range is enforced.
     */
    public void setFiveStar(int fiveStar) {
        this.fiveStar = fiveStar;
    }

    public int getFourStar() {
        return fourStar;
    }

    public void setFourStar(int fourStar) {
        this.fourStar = fourStar;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(String managerNum) {
        this.managerNum = managerNum;
    }

    public String getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(String projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getRegionalOrganizationId() {
        return regionalOrganizationId;
    }

    public void setRegionalOrganizationId(String regionalOrganizationId) {
        this.regionalOrganizationId = regionalOrganizationId;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getServeHouseNum() {
        return serveHouseNum;
    }

    public void setServeHouseNum(String serveHouseNum) {
        this.serveHouseNum = serveHouseNum;
    }

    public String getServeSatisfyNum() {
        return serveSatisfyNum;
    }

    public void setServeSatisfyNum(String serveSatisfyNum) {
        this.serveSatisfyNum = serveSatisfyNum;
    }

    public String getServeSatisfyRatio() {
        return serveSatisfyRatio;
    }

    /**
     * Overwrites the stored ratio without touching serveSatisfyNum or lastServeSatisfyRatio.
     */
    public void setServeSatisfyRatio(String serveSatisfyRatio) {
        this.serveSatisfyRatio = serveSatisfyRatio;
    }

    public String getServeSuccessRatio() {
        return serveSuccessRatio;
    }

    public void setServeSuccessRatio(String serveSuccessRatio) {
        this.serveSuccessRatio = serveSuccessRatio;
    }

    public String getServeTimes() {
        return serveTimes;
    }

    public void setServeTimes(String serveTimes) {
        this.serveTimes = serveTimes;
    }

    public int getThreeStar() {
        return threeStar;
    }

    public void setThreeStar(int threeStar) {
        this.threeStar = threeStar;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getZeroServeNum() {
        return zeroServeNum;
    }

    public void setZeroServeNum(String zeroServeNum) {
        this.zeroServeNum = zeroServeNum;
    }

    /**
     * Returns only the stored string. Any difference from getServeHouseNum has to be worked out by
     * the caller after parsing both values.
     */
    public String getLastServeHouseNum() {
        return lastServeHouseNum;
    }

    public void setLastServeHouseNum(String lastServeHouseNum) {
        this.lastServeHouseNum = lastServeHouseNum;
    }

    public String getLastZeroServeNum() {
        return lastZeroServeNum;
    }

    public void setLastZeroServeNum(String lastZeroServeNum) {
        this.lastZeroServeNum = lastZeroServeNum;
    }

    public String getLastServeTimes() {
        return lastServeTimes;
    }

    public void setLastServeTimes(String lastServeTimes) {
        this.lastServeTimes = lastServeTimes;
    }

    public String getLastServeSatisfyNum() {
        return lastServeSatisfyNum;
    }

    public void setLastServeSatisfyNum(String lastServeSatisfyNum) {
        this.lastServeSatisfyNum = lastServeSatisfyNum;
    }

    public String getLastAverageServeNum() {
        return lastAverageServeNum;
    }

    public void setLastAverageServeNum(String lastAverageServeNum) {
        this.lastAverageServeNum = lastAverageServeNum;
    }

    public String getLastServeSuccessRatio() {
        return lastServeSuccessRatio;
    }

    public void setLastServeSuccessRatio(String lastServeSuccessRatio) {
        this.lastServeSuccessRatio = lastServeSuccessRatio;
    }

    /**
     * Read independently of serveSatisfyRatio, so a caller comparing the current and last ratios
     * must convert both strings itself; either one may be null.
     */
    public String getLastServeSatisfyRatio() {
        return lastServeSatisfyRatio;
    }

    /**
     * Stores the string as given, with no check that it is numeric or lies in any range.
     */
    public void setLastServeSatisfyRatio(String lastServeSatisfyRatio) {
        this.lastServeSatisfyRatio = lastServeSatisfyRatio;
    }
}
