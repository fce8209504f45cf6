/*
 * Page of VIP customer records: pageBean carries the page counters and the list, and each ListBean
 * is one customer with house, organisation, contact and VIP fields.
 */
package com.bradedex.housekeeper.bean;

import java.util.List;

public class VipCustomerEntity {

    public PageBeanBean pageBean;

    /**
     * Unlike the audit and message list entities, this wrapper has no hasNextPage or getListData,
     * so callers read pages and list directly.
     */
    public static class PageBeanBean {

        public int pageNum;
        public int pageSize;
        public int currentSize;
        public List<ListBean> list;
        public int total;
        public int pages;
    }

    public static class ListBean {

        public String housesName;
        public String housekeeperContactNumber;
        public String buidingName;
        public String housesCode;
        public String buidingUnit;
        public String applyTime;
        public String applyUserName;
        public String companyOrganizationId;
        public String housekeeperUserId;
        public String projectOrganizationId;
        public String projectOrganizationName;
        public String proprietorContactNumber;
        public String proprietorName;
        public String housekeeperUserName;
        public String regionalOrganizationName;
        public String cityOrganizationName;
        public String auditTime;
        /**
         * Count and number fields such as parkingNumber, vipServeNum and memberNumber are strings,
         * so leading zeros and empty values pass through as given.
         */
        public String parkingNumber;
        public String vipTypeName;
        public String directChargeName;
        public String vipLevelId;
        public String reportNumber;
        public String regionChargePhone;
        public String vipServeNum;
        public String vipLevelName;
        public String memberNumber;
        public String mainChargePhone;
        public String vipTypeId;
        public String directChargePhone;
        public String regionChargeName;
        public String mainChargeName;
        public String customerId;
        public String birthday;
        public String companyOrganizationName;
        public String housesId;
        /**
         * vipLevelValue is the only numeric field in ListBean and is a float, so it can hold
         * fractions while vipLevelId and vipLevelName stay strings; it reads 0.0 when unset.
         */
        public float vipLevelValue;
    }
}
