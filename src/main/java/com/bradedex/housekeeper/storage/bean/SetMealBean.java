/*
 * Carries the package choices for one service order. The outer resultData wraps ResultDataBean,
 * which holds the order id, a per-unit price and unit, and a list of combo entries. Each combo
 * entry has its own price and a mutable isChoose flag, so the same objects also hold selection
 * state once a caller starts toggling them. ChoosePackageView.getSetMealNext receives the whole
 * outer bean, so callers unwrap resultData before reading the list.
 */
package com.bradedex.housekeeper.storage.bean;

import java.util.List;

public class SetMealBean {

    /**
     * resultData : {"serviceOrderId":10215,"serviceProviderCateUnitPriceId":"3","serviceProviderComboUnitPrice":20.1,"serviceProviderComboUnit":"次","serviceProviderComboInfoVoList":[{"isChoose":false,"serviceProviderComboId":"1","serviceProviderComboName":"初级套餐","serviceProviderComboPrice":15.1},{"isChoose":false,"serviceProviderComboId":"2","serviceProviderComboName":"初级套餐","serviceProviderComboPrice":45.1}]}
     */

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        /**
         * serviceOrderId : 10215
         * serviceProviderCateUnitPriceId : 3
         * serviceProviderComboUnitPrice : 20.1
         * serviceProviderComboUnit : 次
         * serviceProviderComboInfoVoList : [{"isChoose":false,"serviceProviderComboId":"1","serviceProviderComboName":"初级套餐","serviceProviderComboPrice":15.1},{"isChoose":false,"serviceProviderComboId":"2","serviceProviderComboName":"初级套餐","serviceProviderComboPrice":45.1}]
         */

        private int serviceOrderId;
        /**
         * An id kept as text, unlike serviceOrderId beside it, which is an int.
         */
        private String serviceProviderCateUnitPriceId;
        /**
         * Prices here and in each combo entry are doubles, so decimals like 20.1 are stored
         * approximately. Multiplying by a count or summing combo prices can show tiny rounding
         * errors, so round the result before display or submission.
         */
        private double serviceProviderComboUnitPrice;
        private String serviceProviderComboUnit;
        /**
         * Null until set. A null list and an empty list are distinct, and nothing here replaces
         * null with an empty list.
         */
        private List<ServiceProviderComboInfoVoListBean> serviceProviderComboInfoVoList;

        public int getServiceOrderId() {
            return serviceOrderId;
        }

        public void setServiceOrderId(int serviceOrderId) {
            this.serviceOrderId = serviceOrderId;
        }

        public String getServiceProviderCateUnitPriceId() {
            return serviceProviderCateUnitPriceId;
        }

        public void setServiceProviderCateUnitPriceId(String serviceProviderCateUnitPriceId) {
            this.serviceProviderCateUnitPriceId = serviceProviderCateUnitPriceId;
        }

        public double getServiceProviderComboUnitPrice() {
            return serviceProviderComboUnitPrice;
        }

        public void setServiceProviderComboUnitPrice(double serviceProviderComboUnitPrice) {
            this.serviceProviderComboUnitPrice = serviceProviderComboUnitPrice;
        }

        public String getServiceProviderComboUnit() {
            return serviceProviderComboUnit;
        }

        public void setServiceProviderComboUnit(String serviceProviderComboUnit) {
            this.serviceProviderComboUnit = serviceProviderComboUnit;
        }

        /**
         * Returns the stored list itself, not a copy, so changing an element's isChoose flag
         * through it changes what every other holder of this bean sees.
         */
        public List<ServiceProviderComboInfoVoListBean> getServiceProviderComboInfoVoList() {
            return serviceProviderComboInfoVoList;
        }

        public void setServiceProviderComboInfoVoList(List<ServiceProviderComboInfoVoListBean> serviceProviderComboInfoVoList) {
            this.serviceProviderComboInfoVoList = serviceProviderComboInfoVoList;
        }

        public static class ServiceProviderComboInfoVoListBean {
            /**
             * isChoose : false
             * serviceProviderComboId : 1
             * serviceProviderComboName : 初级套餐
             * serviceProviderComboPrice : 15.1
             */

            private boolean isChoose;
            private String serviceProviderComboId;
            private String serviceProviderComboName;
            private double serviceProviderComboPrice;

            /**
             * The flag starts false and only setChoose changes it. Nothing here keeps just one
             * entry selected, so a caller that wants a single choice must clear the others itself.
             */
            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public String getServiceProviderComboId() {
                return serviceProviderComboId;
            }

            public void setServiceProviderComboId(String serviceProviderComboId) {
                this.serviceProviderComboId = serviceProviderComboId;
            }

            public String getServiceProviderComboName() {
                return serviceProviderComboName;
            }

            public void setServiceProviderComboName(String serviceProviderComboName) {
                this.serviceProviderComboName = serviceProviderComboName;
            }

            public double getServiceProviderComboPrice() {
                return serviceProviderComboPrice;
            }

            public void setServiceProviderComboPrice(double serviceProviderComboPrice) {
                this.serviceProviderComboPrice = serviceProviderComboPrice;
            }
        }
    }
}
