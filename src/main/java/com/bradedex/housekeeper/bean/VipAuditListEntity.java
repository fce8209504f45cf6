/*
 * Page of VIP audit applications that plugs into the IPageData paging interface: hasNextPage
 * compares the page count with a given page number and getListData hands over the current rows,
 * both read through pageBean.
 */
package com.bradedex.housekeeper.bean;

import com.zhusx.core.interfaces.IPageData;

import java.util.List;

public class VipAuditListEntity implements IPageData<VipAuditListEntity.ListBean> {
    /**
     * True only while pages is strictly greater than page; e.g. with pages 3, page 2 gives true
     * and page 3 gives false.
     */
    @Override
    public boolean hasNextPage(int page) {
        return pageBean.pages > page;
    }

    /**
     * Returns pageBean.list itself, so changes to the returned list show in this object.
     */
    @Override
    public List<ListBean> getListData() {
        return pageBean.list;
    }

    /**
     * Both interface methods dereference this field, so it must be set before either is called.
     */
    public PageBeanBean pageBean;

    public static class PageBeanBean {

        public int pageNum;
        public int pageSize;
        public int currentSize;
        public int total;
        public int pages;
        public List<ListBean> list;

    }

    public static class ListBean {

        public String housesName;
        public String housekeeperContactNumber;
        public String buidingName;
        public String housesCode;
        public String buidingUnit;
        public String applyTime;
        public String companyOrganizationId;
        public String housekeeperUserId;
        public String applyTypeText;
        public String auditStatus;
        public String projectOrganizationId;
        public String projectOrganizationName;
        public String proprietorContactNumber;
        public String auditStatusText;
        public String proprietorName;
        public String housekeeperUserName;
        public String regionalOrganizationName;
        public int applyType;
        public String cityOrganizationName;
        public String auditTime;
        public String auditId;
        public String companyOrganizationName;
        public String housesId;

        /**
         * applyType and applyTypeText have accessors as well as public access; both paths reach
         * the same field, and an unset applyType reads 0.
         */
        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public String getApplyTypeText() {
            return applyTypeText;
        }

        public void setApplyTypeText(String applyTypeText) {
            this.applyTypeText = applyTypeText;
        }
    }
}
