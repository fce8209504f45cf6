/*
 * One page of storage service orders for the order list.
 */
package com.bradedex.housekeeper.storage.bean;

import java.util.List;

public class OrderBean {

    private PageBeanBean pageBean;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public static class PageBeanBean {
        private int total;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String serviceOrderId;
            private String serviceComboOrderNo;
            private String serviceCateName;
            private String serviceProjectHouseName;
            private String serviceOwnerName;
            private String serviceOwnerPhone;
            private String serviceOrderTime;
            private int serviceOrderStatus;

            public String getServiceOrderId() {
                return serviceOrderId;
            }

            public String getServiceComboOrderNo() {
                return serviceComboOrderNo;
            }

            public String getServiceCateName() {
                return serviceCateName;
            }

            public String getServiceProjectHouseName() {
                return serviceProjectHouseName;
            }

            public String getServiceOwnerName() {
                return serviceOwnerName;
            }

            public String getServiceOwnerPhone() {
                return serviceOwnerPhone;
            }

            public String getServiceOrderTime() {
                return serviceOrderTime;
            }

            public int getServiceOrderStatus() {
                return serviceOrderStatus;
            }
        }
    }
}
