/*
 * Wraps a list of TypeBean entries under listData, each describing one pay way and one pay mode by
 * id, code and name. No @SerializedName is used, so with a default-policy Gson the JSON keys must
 * match the field names exactly.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.util.List;

public class PayTypeBean {

    /**
     * Null until it is set or parsed; getListData returns this same list reference, so changes
     * made through it change the bean.
     */
    private List<TypeBean> listData;

    public List<TypeBean> getListData() {
        return listData;
    }

    public void setListData(List<TypeBean> listData) {
        this.listData = listData;
    }

    public static class TypeBean{
        /**
         * All six values are strings with no fallbacks, so any getter may return null.
         */
        private String payWayName;
        private String payModeCode;
        private String payWayId;
        private String payModeId;
        private String payWayCode;
        private String payModeName;

        public String getPayWayName() {
            return payWayName;
        }

        public void setPayWayName(String payWayName) {
            this.payWayName = payWayName;
        }

        public String getPayModeCode() {
            return payModeCode;
        }

        public void setPayModeCode(String payModeCode) {
            this.payModeCode = payModeCode;
        }

        public String getPayWayId() {
            return payWayId;
        }

        public void setPayWayId(String payWayId) {
            this.payWayId = payWayId;
        }

        public String getPayModeId() {
            return payModeId;
        }

        public void setPayModeId(String payModeId) {
            this.payModeId = payModeId;
        }

        public String getPayWayCode() {
            return payWayCode;
        }

        public void setPayWayCode(String payWayCode) {
            this.payWayCode = payWayCode;
        }

        public String getPayModeName() {
            return payModeName;
        }

        public void setPayModeName(String payModeName) {
            this.payModeName = payModeName;
        }
    }
}
