/*
 * Carries a charge summary with arrears, prestored, received and total amounts, plus a list of
 * per-item payment records held in ItemBean. Every value is a String that is stored and returned
 * unchanged. No totals are computed or checked against each other, so agreement between sumMoney
 * and the items depends on whoever fills them.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeRecodeBean implements Serializable {

    /**
     * All amounts are Strings, so callers must parse them before any arithmetic; an empty or
     * non-numeric value passes through unchanged.
     */
    private String arrearsAmount;
    private String prestoreAmount;//预存金额
    private String incomeAmount;//实收金额
    /**
     * Null until setListData is called; the getter returns this same list, so edits made through
     * it change the bean.
     */
    private List<ItemBean> listData;
    /**
     * Not derived from listData here; it holds whatever the setter last received.
     */
    private String sumMoney;//合计金额


    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getPrestoreAmount() {
        return prestoreAmount;
    }

    public void setPrestoreAmount(String prestoreAmount) {
        this.prestoreAmount = prestoreAmount;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public List<ItemBean> getListData() {
        return listData;
    }

    public void setListData(List<ItemBean> listData) {
        this.listData = listData;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing ChargeRecodeBean and
     * must be created through one, as in outer.new ItemBean().
     */
    public class ItemBean implements Serializable {

        private String id;
        private String houseName;
        private String money;//物业费
        private String payTime;
        private String payType;
        private String prestoreMoney;//预交金额
        /**
         * Not computed from money, parkingFee, commonalityFee, prestoreMoney or discountAmount;
         * discountAmount is not subtracted anywhere in this class.
         */
        private String totalMoney;//合计
        private String parkingFee;//车位费
        private String commonalityFee;//公共费用
        private String discountAmount;//优惠金额


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * payType is free text; no set of allowed values is enforced.
         */
        public String getPayType() {
            return payType;
        }

        public String getPrestoreMoney() {
            return prestoreMoney;
        }

        public void setPrestoreMoney(String prestoreMoney) {
            this.prestoreMoney = prestoreMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(String parkingFee) {
            this.parkingFee = parkingFee;
        }

        public String getCommonalityFee() {
            return commonalityFee;
        }

        public void setCommonalityFee(String commonalityFee) {
            this.commonalityFee = commonalityFee;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }
    }
}
