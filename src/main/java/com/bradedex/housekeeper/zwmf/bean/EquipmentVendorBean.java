/*
 * Holds a list of SingleChoiceBean entries that is stored in equipmentFactoryManagers but read and
 * written through getData and setData. The list is null until set.
 */
package com.bradedex.housekeeper.zwmf.bean;

import java.util.List;

public class EquipmentVendorBean {

    private List<SingleChoiceBean> equipmentFactoryManagers;

    public List<SingleChoiceBean> getData() {
        return equipmentFactoryManagers;
    }

    public void setData(List<SingleChoiceBean> equipmentFactoryManagers) {
        this.equipmentFactoryManagers = equipmentFactoryManagers;
    }
}
