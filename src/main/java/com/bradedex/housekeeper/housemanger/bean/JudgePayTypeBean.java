/*
 * Wraps one int flag with a getter and setter; if never set, it reads 0.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class JudgePayTypeBean {

    private int ifPayNew;// 1 新的支付规则

    public int getIfPayNew() {
        return ifPayNew;
    }

    public void setIfPayNew(int ifPayNew) {
        this.ifPayNew = ifPayNew;
    }
}
