/*
 * Holds one payee's bank details as strings, plus an int id and two boolean flags, behind plain
 * accessors that store and return values unchanged. Unlike UrgeNewDetailBean, it is not
 * Serializable.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class UserBankInfo {
    private String payeePhone;//收款人绑定手机号
    private String payeeIdCard;//收款人身份证
    private String payeeName;//收款人姓名
    private String payeeAcc;//收款人银行卡号
    private String payeeBankName;//收款人银行卡名称
    private String payeeCardType;//收款人银行卡类型 (储蓄卡、信用卡)
    /**
     * The full card number in payeeAcc and this non-plain form are both stored, and nothing here
     * derives one from the other, so they must be set together.
     */
    private String payeeConfuseAcc;//收款人银行卡号(非明文)
    private int id;//收款人的id
    /**
     * The explicit false matches the Java default, so a new instance stays unchosen until
     * setChoose(true) is called.
     */
    private boolean isChoose=false;
    private boolean isDefault;//是否默认

    /**
     * Accessor names differ in style: isChoose/setChoose expose a property named choose, while
     * isIsDefault/setIsDefault expose one named isDefault to tools that read properties from
     * method names.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getPayeePhone() {
        return payeePhone;
    }

    public void setPayeePhone(String payeePhone) {
        this.payeePhone = payeePhone;
    }

    public String getPayeeIdCard() {
        return payeeIdCard;
    }

    public void setPayeeIdCard(String payeeIdCard) {
        this.payeeIdCard = payeeIdCard;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeAcc() {
        return payeeAcc;
    }

    public void setPayeeAcc(String payeeAcc) {
        this.payeeAcc = payeeAcc;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }

    public String getPayeeCardType() {
        return payeeCardType;
    }

    public void setPayeeCardType(String payeeCardType) {
        this.payeeCardType = payeeCardType;
    }

    public String getPayeeConfuseAcc() {
        return payeeConfuseAcc;
    }

    public void setPayeeConfuseAcc(String payeeConfuseAcc) {
        this.payeeConfuseAcc = payeeConfuseAcc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
