/* Stand-in for the WeBank cloud OCR SDK (com.webank.mbank.ocr): the fields read from an ID card. */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

public class EXIDCardResult implements Serializable {
    /** "1" for the portrait side. */
    public String type;
    public String orderNo;
    public String ocrId;
    public String name;
    public String sex;
    public String nation;
    /** yyyyMMdd */
    public String birth;
    public String address;
    public String cardNum;

    @Override
    public String toString() {
        return "EXIDCardResult{name=" + name + ", sex=" + sex + ", nation=" + nation + ", birth=" + birth
                + ", address=" + address + ", cardNum=" + cardNum + "}";
    }
}
