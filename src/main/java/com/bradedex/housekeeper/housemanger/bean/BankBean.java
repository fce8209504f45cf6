/*
 * Holds one bank card record as plain fields with getters and setters and no logic. Bank info,
 * validity date, card number, card name, card type and request id are Strings, and three further
 * fields are typed Object.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class BankBean {

    private String bankInfo;
    private String validDate;
    private String cardNo;
    private String cardName;
    /**
     * cardNoImage, warningCode and borderCutImage are declared Object, so any value fits and
     * readers must check and cast the type themselves.
     */
    private Object cardNoImage;
    private Object warningCode;
    private String cardType;
    /**
     * requestId is stored as given, and nothing here ties it to the card fields.
     */
    private String requestId;
    private Object borderCutImage;

    /**
     * The borderCutImage accessors come first but behave like the rest, returning or replacing the
     * stored reference directly.
     */
    public Object getBorderCutImage() {
        return borderCutImage;
    }

    public void setBorderCutImage(Object borderCutImage) {
        this.borderCutImage = borderCutImage;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Object getCardNoImage() {
        return cardNoImage;
    }

    public void setCardNoImage(Object cardNoImage) {
        this.cardNoImage = cardNoImage;
    }

    public Object getWarningCode() {
        return warningCode;
    }

    public void setWarningCode(Object warningCode) {
        this.warningCode = warningCode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
