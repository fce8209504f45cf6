/*
 * A follow-up record of the current project kept offline: type 0 or 1 (the two follow-up lists),
 * the record as JSON in data.
 */
package com.bradedex.housekeeper.zwmf.req.dao;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "xunjian_follow")
public class XjFollow implements Serializable {
    @Column(name = "rowId", isId = true, autoGen = true)
    private int rowId;
    @Column(name = "projectId")
    private String projectId;
    @Column(name = "type")
    private int type;
    @Column(name = "data")
    private String data;

    public XjFollow() {
    }

    public XjFollow(String projectId, int type, String data) {
        this.projectId = projectId;
        this.type = type;
        this.data = data;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
