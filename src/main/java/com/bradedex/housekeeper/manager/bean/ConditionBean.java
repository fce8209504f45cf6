package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class ConditionBean implements Serializable {
    private String dictionaryValue;
    private int dictionaryId;

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public int getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(int dictionaryId) {
        this.dictionaryId = dictionaryId;
    }
}
