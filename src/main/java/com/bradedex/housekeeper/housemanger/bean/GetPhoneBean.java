/*
 * Holds one public phone string, set directly with no validation.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class GetPhoneBean {
    public String phone;//获取回来的虚拟号码
}
