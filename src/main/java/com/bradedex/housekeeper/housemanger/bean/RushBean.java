/*
 * Holds a nested result as plain mutable objects: RushBean carries a status code, a success flag,
 * request strings and one DataBean. DataBean wraps one PageBeanBean, which holds int counters and
 * a list of ListBean records. Each ListBean is a flat set of fields named for houses, a building,
 * a proprietor, a housekeeper and several organization levels. Every field is private with a
 * public getter and setter and no other logic, so reading a record means walking
 * getData().getPageBean().getList(), and each link stays null until it is set. No constructor is
 * declared, so each class has only the implicit no-argument one.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.util.List;

public class RushBean {

    /**
     * Starts at 0 until set. The class gives no meaning to any value and never checks it against
     * serviceSuccess, so the two can disagree.
     */
    private int code;
    /**
     * Null until setData is called. getData returns the stored reference itself, so changes made
     * through it show up in this RushBean.
     */
    private DataBean data;
    /**
     * Typed Object, so it holds whatever was assigned and is null until set. Callers must test its
     * runtime type before casting.
     */
    private Object errors;
    /**
     * redirectUrl and requestId are stored exactly as given. Nothing in this class reads them.
     */
    private String redirectUrl;
    private String requestId;
    /**
     * A primitive boolean, so it reads false both after setServiceSuccess(false) and when never
     * set. This getter cannot tell those two cases apart.
     */
    private boolean serviceSuccess;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Uses the is prefix rather than get because the field is a primitive boolean, which is the
     * JavaBeans accessor form for booleans.
     */
    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    /**
     * Static nested class, so new RushBean.DataBean() works without an enclosing RushBean
     * instance. Its only job is to wrap one PageBeanBean.
     */
    public static class DataBean {

        /**
         * Null until setPageBean is called. With no pageBean set,
         * getData().getPageBean().getList() throws NullPointerException at the getList() call.
         */
        private PageBeanBean pageBean;

        public PageBeanBean getPageBean() {
            return pageBean;
        }

        public void setPageBean(PageBeanBean pageBean) {
            this.pageBean = pageBean;
        }

        /**
         * Also static, created as new RushBean.DataBean.PageBeanBean(). Its int counters are
         * independent fields and none is computed from another.
         */
        public static class PageBeanBean {

            /**
             * Not tied to list.size(). setList leaves it untouched, so after setList with 3 items
             * currentSize still reads the last value set, 0 by default.
             */
            private int currentSize;
            /**
             * Typed Object and null until set. Callers must inspect its runtime type before using
             * it as a list or anything else.
             */
            private Object pageIndexList;
            private int pageNum;
            private int pageSize;
            /**
             * Stored, not derived. With total 45 and pageSize 10, nothing here sets pages to 5; it
             * keeps whatever was last passed to setPages.
             */
            private int pages;
            private int total;
            /**
             * Null until setList. The getter and setter pass the same List reference through, so
             * adding or removing through getList() changes the list this object holds. Callers
             * must check for null before iterating.
             */
            private List<ListBean> list;

            public int getCurrentSize() {
                return currentSize;
            }

            public void setCurrentSize(int currentSize) {
                this.currentSize = currentSize;
            }

            public Object getPageIndexList() {
                return pageIndexList;
            }

            public void setPageIndexList(Object pageIndexList) {
                this.pageIndexList = pageIndexList;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Replaces the reference only. The previous list is not cleared or merged, and null is
             * accepted.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Represents one list entry. Because it is static, new
             * RushBean.DataBean.PageBeanBean.ListBean() works on its own. Id fields mix types:
             * buidingId and the organization ids are int, while housesId and housekeeperUserId are
             * String.
             */
            public static class ListBean {

                /**
                 * Held as a String, unlike prepaidAmount, which is an int. Arithmetic on it needs
                 * parsing, and a null or non-numeric value can be stored because the class does no
                 * conversion.
                 */
                private String arrearsAmount;
                private String arrearsStartTime;
                /**
                 * The buiding fields keep that spelling in their accessors (getBuidingCode,
                 * setBuidingId and so on), so any code reaching them by name must spell them the
                 * same way.
                 */
                private String buidingCode;
                private int buidingId;
                private String buidingName;
                private String buidingUnit;
                /**
                 * Typed Object despite its name. The class never builds or casts a list here, so
                 * callers must check the runtime type.
                 */
                private Object carList;
                private int cityOrganizationId;
                private String cityOrganizationName;
                /**
                 * clearReport, customerReport, greenReport and workReport are plain ints that
                 * start at 0. No range is enforced, so negative values are accepted.
                 */
                private int clearReport;
                private int companyOrganizationId;
                private String companyOrganizationName;
                /**
                 * Time fields use two types: createTime and updateTime are Object, while
                 * arrearsStartTime and syncTime are String. None of them is parsed or compared in
                 * this class.
                 */
                private Object createTime;
                private int customerReport;
                private int greenReport;
                /**
                 * An int rather than a boolean, so any value, including negatives, can be stored.
                 * The class defines no mapping from it to true or false.
                 */
                private int hasListenPlan;
                private String housekeeperContactNumber;
                private String housekeeperLoginacct;
                private String housekeeperUserId;
                private String housekeeperUserName;
                private String housesCode;
                private String housesId;
                private String housesName;
                /**
                 * An int that starts at 0, so an unset value reads the same as an explicit 0.
                 */
                private int housesType;
                private String operationType;
                private String parkingNumber;
                /**
                 * As an int it cannot hold fractional amounts. It reads 0 both when never set and
                 * when set to zero.
                 */
                private int prepaidAmount;
                private int projectOrganizationId;
                private String projectOrganizationName;
                private String proprietorCode;
                private String proprietorContactNumber;
                private String proprietorIdNumber;
                private String proprietorName;
                private int regionalOrganizationId;
                private String regionalOrganizationName;
                /**
                 * state and stateText are set separately, and updating one never changes the
                 * other. They agree only if callers set both.
                 */
                private int state;
                private String stateText;
                private String syncTime;
                private Object updateTime;
                private int workReport;

                public String getArrearsAmount() {
                    return arrearsAmount;
                }

                public void setArrearsAmount(String arrearsAmount) {
                    this.arrearsAmount = arrearsAmount;
                }

                public String getArrearsStartTime() {
                    return arrearsStartTime;
                }

                public void setArrearsStartTime(String arrearsStartTime) {
                    this.arrearsStartTime = arrearsStartTime;
                }

                public String getBuidingCode() {
                    return buidingCode;
                }

                public void setBuidingCode(String buidingCode) {
                    this.buidingCode = buidingCode;
                }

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

                public Object getCarList() {
                    return carList;
                }

                public void setCarList(Object carList) {
                    this.carList = carList;
                }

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

                public int getClearReport() {
                    return clearReport;
                }

                public void setClearReport(int clearReport) {
                    this.clearReport = clearReport;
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

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public int getCustomerReport() {
                    return customerReport;
                }

                public void setCustomerReport(int customerReport) {
                    this.customerReport = customerReport;
                }

                public int getGreenReport() {
                    return greenReport;
                }

                public void setGreenReport(int greenReport) {
                    this.greenReport = greenReport;
                }

                /**
                 * Returns the raw int. Callers that treat it as a flag must pick their own test,
                 * such as != 0, since none is defined here.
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

                public String getHousekeeperLoginacct() {
                    return housekeeperLoginacct;
                }

                public void setHousekeeperLoginacct(String housekeeperLoginacct) {
                    this.housekeeperLoginacct = housekeeperLoginacct;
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

                public String getHousesId() {
                    return housesId;
                }

                public void setHousesId(String housesId) {
                    this.housesId = housesId;
                }

                public String getHousesName() {
                    return housesName;
                }

                public void setHousesName(String housesName) {
                    this.housesName = housesName;
                }

                public int getHousesType() {
                    return housesType;
                }

                public void setHousesType(int housesType) {
                    this.housesType = housesType;
                }

                public String getOperationType() {
                    return operationType;
                }

                public void setOperationType(String operationType) {
                    this.operationType = operationType;
                }

                public String getParkingNumber() {
                    return parkingNumber;
                }

                public void setParkingNumber(String parkingNumber) {
                    this.parkingNumber = parkingNumber;
                }

                /**
                 * Returns the stored int unchanged. Adding it to arrearsAmount needs that String
                 * parsed first.
                 */
                public int getPrepaidAmount() {
                    return prepaidAmount;
                }

                public void setPrepaidAmount(int prepaidAmount) {
                    this.prepaidAmount = prepaidAmount;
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

                public String getProprietorContactNumber() {
                    return proprietorContactNumber;
                }

                public void setProprietorContactNumber(String proprietorContactNumber) {
                    this.proprietorContactNumber = proprietorContactNumber;
                }

                public String getProprietorIdNumber() {
                    return proprietorIdNumber;
                }

                public void setProprietorIdNumber(String proprietorIdNumber) {
                    this.proprietorIdNumber = proprietorIdNumber;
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

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                /**
                 * Returns the text as stored. It is not derived from getState(), so it may
                 * describe an older state if only setState was called.
                 */
                public String getStateText() {
                    return stateText;
                }

                public void setStateText(String stateText) {
                    this.stateText = stateText;
                }

                public String getSyncTime() {
                    return syncTime;
                }

                /**
                 * Stores the string as given with no format check. Callers comparing sync times
                 * must parse them themselves.
                 */
                public void setSyncTime(String syncTime) {
                    this.syncTime = syncTime;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Accepts any object, including null, and getUpdateTime then returns that same
                 * reference.
                 */
                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public int getWorkReport() {
                    return workReport;
                }

                /**
                 * Like every setter in these classes, it only assigns. There is no validation,
                 * copy or notification, so the last call wins.
                 */
                public void setWorkReport(int workReport) {
                    this.workReport = workReport;
                }
            }
        }
    }
}
