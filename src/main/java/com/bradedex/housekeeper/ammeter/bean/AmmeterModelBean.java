/*
 * Bean: a meter model of the model list; isInduction 2 means the model has a fixed ratio 1 (no CT); isCheck marks the row picked in the selection dialog.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class AmmeterModelBean {

    private String modelId;
    private String meterModel;
    private int isInduction;
    private boolean isCheck;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getMeterModel() {
        return meterModel;
    }

    public void setMeterModel(String meterModel) {
        this.meterModel = meterModel;
    }

    public int getIsInduction() {
        return isInduction;
    }

    public void setIsInduction(int isInduction) {
        this.isInduction = isInduction;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
