/*
 * Payment method entry that pairs a pay way with a pay mode, each with a name and code, plus a
 * choose flag for selection. Both ids are Object, so any JSON type is kept. If a mapper stores a
 * number as Double, its toString uses scientific notation: the sample's 12456117688 becomes
 * 1.2456117688E10. That value also exceeds int range.
 */
package com.bradedex.housekeeper.report.model;

public class PayMethodBean{

    /**
     * payWayId : 12456117688
     * payWayName : 服务工单支付方式
     * payWayCode : S_PAY_WAY
     * payModeName : 微信app
     * payModeCode : WECHATPAYBYAPP
     * payModeId : 123234234
     */

    private Object payWayId;
    private String payWayName;


    private String payWayCode;

    private String payModeName;
    private String payModeCode;
    /**
     * choose is not in the sample reply; it starts false and records selection.
     */
    private boolean choose;
    private Object payModeId;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public Object getPayWayId() {
        return payWayId;
    }

    public void setPayWayId(Object payWayId) {
        this.payWayId = payWayId;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getPayModeCode() {
        return payModeCode;
    }

    public void setPayModeCode(String payModeCode) {
        this.payModeCode = payModeCode;
    }

    public Object getPayModeId() {
        return payModeId;
    }

    public void setPayModeId(Object payModeId) {
        this.payModeId = payModeId;
    }
}
