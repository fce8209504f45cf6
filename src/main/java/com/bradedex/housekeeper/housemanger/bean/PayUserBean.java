/*
 * Holds payee and user strings as public fields with no accessors; each is null until assigned.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class PayUserBean {
    public String alipayAccount;
    public String createTime;
    public String payeeAcc;
    public String payeeIdCard;
    public String payeeName;
    public String payeePhone;
    public String userName;
    public String userPhone;
}
