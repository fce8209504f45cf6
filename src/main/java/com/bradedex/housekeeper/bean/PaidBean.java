/*
 * Collects the values of one payment record: order id, fees, pay channel, matter content, attached
 * flow files, and a sign date and address, each with a getter and setter. Fees are Strings, so no
 * arithmetic happens here. totalCost is stored on its own, and nothing ties it to materialFee plus
 * laborCost: "30" and "20" may sit beside any total. The flow files reuse
 * OrderListBean.RowsBean.FlowFilesBean entries, and the list reference is kept exactly as given.
 */
package com.bradedex.housekeeper.bean;

import com.bradedex.housekeeper.report.model.OrderListBean;

import java.util.List;

public class PaidBean {
    private String orderId;
    private String materialFee;

    private String laborCost;

    private String totalCost;

    /**
     * payChannel is an int, so an unset channel reads 0, and no allowed range is checked here.
     */
    private int payChannel;

    private String matterContent;

    private List<OrderListBean.RowsBean.FlowFilesBean> flowFiles;

    private String signDate;

    private String  signAddress;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMaterialFee() {
        return materialFee;
    }

    public void setMaterialFee(String materialFee) {
        this.materialFee = materialFee;
    }

    public String getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(String laborCost) {
        this.laborCost = laborCost;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getMatterContent() {
        return matterContent;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }

    public List<OrderListBean.RowsBean.FlowFilesBean> getFlowFiles() {
        return flowFiles;
    }

    public void setFlowFiles(List<OrderListBean.RowsBean.FlowFilesBean> flowFiles) {
        this.flowFiles = flowFiles;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }
}
