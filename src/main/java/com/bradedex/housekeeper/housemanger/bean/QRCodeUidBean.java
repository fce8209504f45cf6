/*
 * Wraps one qrCodeUid string, which is null until it is set.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class QRCodeUidBean {

    private String qrCodeUid;

    public String getQrCodeUid() {
        return qrCodeUid;
    }

    public void setQrCodeUid(String qrCodeUid) {
        this.qrCodeUid = qrCodeUid;
    }
}
