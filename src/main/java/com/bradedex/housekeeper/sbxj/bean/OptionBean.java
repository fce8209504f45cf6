/*
 * One choice of a check item with options (its id and label).
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.io.Serializable;

public class OptionBean implements Serializable {
    private Integer optionId;
    private String optionName;

    public Integer getOptionId() {
        return optionId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
