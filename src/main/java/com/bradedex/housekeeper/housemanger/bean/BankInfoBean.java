/*
 * Holds just a card type and a bank name, the same two field names BankCardBean carries among its
 * payee details, with plain accessors.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class BankInfoBean {

    private String payeeCardType;
    private String payeeBankName;

    public String getPayeeCardType() {
        return payeeCardType;
    }

    public void setPayeeCardType(String payeeCardType) {
        this.payeeCardType = payeeCardType;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }
}
