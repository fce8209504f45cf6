/*
 * Holds one payee bank card as Strings for name, phone, id card, account, payeeConfuseAcc, bank
 * name, card type and record id, plus a boolean default flag. Each field has a plain getter and
 * setter.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class BankCardBean {

    /**
     * This is a primitive boolean, so it reads false until set.
     */
    private boolean isDefault;
    private String payeePhone;
    private String payeeIdCard;
    private String payeeName;
    private String payeeAcc;
    private String payeeBankName;
    private String payeeCardType;
    /**
     * payeeConfuseAcc is stored independently of payeeAcc, and this class never derives one from
     * the other.
     */
    private String payeeConfuseAcc;
    private String id;

    /**
     * These are named isIsDefault and setIsDefault because the field itself is isDefault. Under
     * JavaBeans naming the property is isDefault, so renaming either side changes that property.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
