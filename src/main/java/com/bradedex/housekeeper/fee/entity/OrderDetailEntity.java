/*
 * One page of the orders promoted by the housekeeper: item, shop, status (tkStatus 12 paid,
 * 3 settled, 13 invalid, 14 received), prices and fees, paid and settled times.
 */
package com.bradedex.housekeeper.fee.entity;

import java.util.List;

public class OrderDetailEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String itemImg;
        private String itemTitle;
        private String sellerShopTitle;
        private int tkStatus;
        private String alipayTotalPrice;
        private String pubSharePreFee;
        private String payPrice;
        private String pubShareFee;
        private String tbPaidTime;
        private String tkEarningTime;

        public String getItemImg() {
            return itemImg;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getSellerShopTitle() {
            return sellerShopTitle;
        }

        public int getTkStatus() {
            return tkStatus;
        }

        public String getAlipayTotalPrice() {
            return alipayTotalPrice;
        }

        public String getPubSharePreFee() {
            return pubSharePreFee;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPubShareFee() {
            return pubShareFee;
        }

        public String getTbPaidTime() {
            return tbPaidTime;
        }

        public String getTkEarningTime() {
            return tkEarningTime;
        }
    }
}
