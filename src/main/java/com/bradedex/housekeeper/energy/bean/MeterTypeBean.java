/*
 * Builds the fixed choice lists of meter types as id and title pairs. Each builder returns a new
 * mutable ArrayList, so callers can change their copy without affecting later calls.
 */
package com.bradedex.housekeeper.energy.bean;

import java.util.ArrayList;
import java.util.List;

public class MeterTypeBean {

    private int id;
    private String titleName;

    public MeterTypeBean(int id, String titleName) {
        this.id = id;
        this.titleName = titleName;
    }

    public int getId() {
        return id;
    }

    public String getTitleName() {
        return titleName;
    }

    public static List<MeterTypeBean> buildElectricMeterType() {
        List<MeterTypeBean> list = new ArrayList<>();
        list.add(new MeterTypeBean(1, "天启智能表"));
        list.add(new MeterTypeBean(2, "普通表"));
        list.add(new MeterTypeBean(3, "虚拟表"));
        list.add(new MeterTypeBean(4, "其他智能表"));
        return list;
    }

    /**
     * The water list has no id 1, so ids do not match list positions. Index 0 here holds id 2, so
     * selections should be mapped by getId, not by index.
     */
    public static List<MeterTypeBean> buildWaterMeterType() {
        List<MeterTypeBean> list = new ArrayList<>();
        list.add(new MeterTypeBean(2, "普通表"));
        list.add(new MeterTypeBean(3, "虚拟表"));
        list.add(new MeterTypeBean(4, "其他智能表"));
        return list;
    }
}
