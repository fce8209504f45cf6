/*
 * Page of VIP messages on the same IPageData interface as the audit list, with pageBean feeding
 * both hasNextPage and getListData.
 */
package com.bradedex.housekeeper.bean;

import com.zhusx.core.interfaces.IPageData;

import java.io.Serializable;
import java.util.List;

public class VipMsgListEntity implements IPageData<VipMsgListEntity.ListBean> {
    @Override
    public boolean hasNextPage(int page) {
        // Reports another page while pages exceeds page; e.g. pages 1 with page 1 gives false.
        return pageBean.pages > page;
    }

    @Override
    public List<ListBean> getListData() {
        return pageBean.list;
    }

    public PageBeanBean pageBean;


    public static class PageBeanBean {

        public int pageNum;
        public int pageSize;
        public int currentSize;
        public int total;
        public int pages;
        public List<ListBean> list;

    }

    /**
     * ListBean is Serializable and keeps isRead, isDelete and type as strings, so these values
     * must be compared as text.
     */
    public static class ListBean implements Serializable {

        public String proprietorName;
        public String isDelete;
        public String auditId;
        public String isRead;
        public String auditRemark;
        public String createTime;
        public String updateTime;
        public String housekeeperUserId;
        public String id;
        public String type;
        public String typeText;

    }
}
