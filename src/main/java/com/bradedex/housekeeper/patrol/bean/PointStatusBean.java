/*
 * The patrol subject of one point for the current task: its status and remaining time, the
 * standard, category and region it belongs to and the check items (detailsVOS) the inspection form
 * shows. Online it comes from /V2/Apis/dot/getSubject; offline it is built from the stored detail
 * row and check items.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import java.util.List;
import com.bradedex.housekeeper.patrol.db.DBPointDetailBean;

public class PointStatusBean implements Serializable {

    public PointStatusBean() {
    }

    public PointStatusBean(DBPointDetailBean bean) {
        this.taskId = bean.getTaskId();
        this.dotId = bean.getDotId();
        this.dotName = bean.getDotName();
        this.nfc = bean.getNfc();
        this.status = bean.getStatus();
        this.isAppoint = bean.getIsAppoint();
        String target = bean.getTargetTime();
        this.targetTime = target != null && target.matches("[0-9]+") ? Long.parseLong(target) : 0;
    }

    private String taskId;
    private String dotId;
    private String dotName;
    private String nfc;
    /** 1 can patrol, 2 interval not reached, 3 done, 4 invalid point */
    private int status;
    /** seconds left until the point can be patrolled again */
    private long targetTime;
    private int isAppoint;
    private int standardId;
    private String standardDetailsId;
    private String categoryId;
    private String categoryName;
    private String regionId;
    private String regionName;
    private List<PointPatrolResultBean> detailsVOS;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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

    public String getNfc() {
        return nfc;
    }

    public void setNfc(String nfc) {
        this.nfc = nfc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public int getStandardId() {
        return standardId;
    }

    public void setStandardId(int standardId) {
        this.standardId = standardId;
    }

    public String getStandardDetailsId() {
        return standardDetailsId;
    }

    public void setStandardDetailsId(String standardDetailsId) {
        this.standardDetailsId = standardDetailsId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<PointPatrolResultBean> getDetailsVOS() {
        return detailsVOS;
    }

    public void setDetailsVOS(List<PointPatrolResultBean> detailsVOS) {
        this.detailsVOS = detailsVOS;
    }
}
