/*
 * Keeps one local database row per project in the xutils table xunjian_updatetime5, pairing a
 * project id with the latest device update time. Both values are stored as plain strings.
 */
package com.bradedex.housekeeper.zwmf.req.dao;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * <p>
 * 巡检的最新时间保持同设备的bean
 * </p>
 */

@Table(name = "xunjian_updatetime5")
public class XjUpdateTime implements Serializable {
    /**
     * This is the primary key and autoGen is false, so the caller must supply the id before
     * saving. The column is also declared NOT NULL.
     */
    @Column(name = "projectId", isId = true, autoGen = false, property = "NOT NULL")
    private String projectId;

    /**
     * The time is kept as free text, so no date format is checked or parsed here.
     */
    @Column(name = "deviceUpdateTime")
    private String deviceUpdateTime;

    public XjUpdateTime() {
    }

    public XjUpdateTime(String projectId, String deviceUpdateTime) {
        this.projectId = projectId;
        this.deviceUpdateTime = deviceUpdateTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDeviceUpdateTime() {
        return deviceUpdateTime;
    }

    public void setDeviceUpdateTime(String deviceUpdateTime) {
        this.deviceUpdateTime = deviceUpdateTime;
    }
}
