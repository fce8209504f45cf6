/*
 * Answer of the pay request: the payment QR code's URL and the order amount, which the receiving
 * QR-code screen shows.
 */
package com.bradedex.housekeeper.storage.bean;

public class PayBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String payQrCodeUrl;
        private String orderAmount;

        public String getPayQrCodeUrl() {
            return payQrCodeUrl;
        }

        public String getOrderAmount() {
            return orderAmount;
        }
    }
}
