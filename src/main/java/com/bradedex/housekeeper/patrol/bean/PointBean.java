/*
 * A patrol point in the point list of the current task: task row id, point (dot) id and name,
 * status (1 can patrol now, 2 waiting for its interval, 3 done) and the appoint flag. Online it
 * comes from /V2/Apis/dot/getByCondition; offline it is built from the stored task row.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;

public class PointBean implements Serializable {

    public PointBean() {
    }

    public PointBean(DBPatrolPointBean bean) {
        this.id = bean.getTaskId();
        this.dotId = bean.getDotId();
        this.dotName = bean.getDotName();
        this.status = bean.getStatus();
        this.isAppoint = bean.getIsAppoint();
    }

    private String id;
    private String dotId;
    private String dotName;
    private int status;
    private int isAppoint;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }
}
