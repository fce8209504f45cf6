/*
 * A task accepted from the scan pool while offline; its id is sent with the next sync.
 */
package com.bradedex.housekeeper.zwmf.req.dao;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "xunjian_recive_task")
public class XjReciveTask implements Serializable {
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "projectId")
    private String projectId;

    public XjReciveTask() {
    }

    public XjReciveTask(int id, String projectId) {
        this.id = id;
        this.projectId = projectId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
