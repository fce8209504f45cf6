/*
 * A device of the current project kept for offline scanning: ids, codes and group as columns,
 * the whole device as JSON in data.
 */
package com.bradedex.housekeeper.zwmf.req.dao;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "xunjian_device")
public class XjDevice implements Serializable {
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "groupId")
    private int groupId;
    @Column(name = "projectId")
    private String projectId;
    @Column(name = "code")
    private String code;
    @Column(name = "qrCode")
    private String qrCode;
    @Column(name = "groupType")
    private Integer groupType;
    @Column(name = "groupQrCode")
    private String groupQrCode;
    @Column(name = "data")
    private String data;

    public XjDevice() {
    }

    public XjDevice(int id, int groupId, String projectId, String code, String qrCode, Integer groupType, String groupQrCode, String data) {
        this.id = id;
        this.groupId = groupId;
        this.projectId = projectId;
        this.code = code;
        this.qrCode = qrCode;
        this.groupType = groupType;
        this.groupQrCode = groupQrCode;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupQrCode() {
        return groupQrCode;
    }

    public void setGroupQrCode(String groupQrCode) {
        this.groupQrCode = groupQrCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
