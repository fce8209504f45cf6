/*
 * Persists one submission record to the xunjian_submitreq4 table through xUtils and carries it as
 * a Serializable object. A record holds a task, user, equipment and projectIds, plus times, plan
 * name, task code, two flags and coordinates. Its item rows are stored separately as ListBean
 * entries in list_bean. getList(DbManager) reads back the rows whose taskId, equipmentId and
 * projectIds match this record and whose userId equals MyApplication.getUserId_2(). equals
 * compares a subset of fields and hashCode is constant, so collections treat records with the same
 * task, plan and times as duplicates.
 */
package com.bradedex.housekeeper.zwmf.req;

import com.bradedex.housekeeper.applicaption.MyApplication;

import java.io.Serializable;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

/**
 * 巡检 提交参数
 */
@Table(name = "xunjian_submitreq4")
public class XunJianSubmitReq implements Serializable {

    /**
     * Boxed Integer left null by the four-argument and no-arg constructors; with autoGen, the
     * database assigns it when the row is inserted.
     */
    @Column(name = "id", property = "NOT NULL", isId = true, autoGen = true)
    private Integer id;    // 自增id

    @Column(name = "taskId")
    private String taskId;

    @Column(name = "userId")
    private String userId;

    @Column(name = "equipmentId")
    private String equipmentId;

    /**
     * In-memory items only. Stored items are read from list_bean by getList(DbManager), not from
     * this field.
     */
    @Column(name = "list")
    private List<ListBean> list;


    @Column(name = "startTime")
    private String startTime;   //  开始时间


    @Column(name = "planName")
    private String planName;    //   任务名称

    @Column(name = "endTime")
    private String endTime;     //  结束时间

    @Column(name = "taskCode")
    private String taskCode;    //  任务编号

    /**
     * Boolean wrappers: an unset flag is null, so unboxing getGroup() or getInspection() into a
     * boolean throws NullPointerException.
     */
    @Column(name = "isGroup")
    private Boolean isGroup;

    @Column(name = "isInspection")
    private Boolean isInspection;

    /**
     * Also stored on each ListBean and used as a filter in getList(DbManager), so record and items
     * must hold the same value for the items to be found.
     */
    @Column(name = "projectIds")
    private String projectIds;

    public String getProjectIds() {
        return projectIds;
    }

    public void setProjectIds(String projectIds) {
        this.projectIds = projectIds;
    }

    public Boolean getInspection() {

        return isInspection;
    }

    public void setInspection(Boolean inspection) {
        isInspection = inspection;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Full constructor; it leaves projectIds, isInspection, the coordinates, dateTime and scanTime
     * unset, so those must come from setters.
     */
    public XunJianSubmitReq(Integer id, String taskId, String userId, String equipmentId, List<ListBean> list, String startTime, String planName, String endTime, String taskCode, Boolean isGroup) {
        this.id = id;
        this.taskId = taskId;
        this.userId = userId;
        this.equipmentId = equipmentId;
        this.list = list;
        this.startTime = startTime;
        this.planName = planName;
        this.endTime = endTime;
        this.taskCode = taskCode;
        this.isGroup = isGroup;
    }
    /**
     * Boxed Double, so a missing location stays null instead of 0.0.
     */
    @Column(name = "latitude")
    private Double latitude;//纬度

    @Column(name = "longitude")
    private Double longitude;//经度

    /**
     * Minimal constructor for a fresh record: id stays null for auto-generation, and every other
     * field is unset.
     */
    public XunJianSubmitReq(String taskId, String userId, String equipmentId, List<ListBean> list) {
        this.taskId = taskId;
        this.userId = userId;
        this.equipmentId = equipmentId;
        this.list = list;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public Boolean getGroup() {
        return isGroup;
    }

    public void setGroup(Boolean group) {
        this.isGroup = group;
    }

    public String getPlanName() {

        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public XunJianSubmitReq() {
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * Queries the database rather than returning the in-memory list. Rows must match this record's
     * taskId, equipmentId and projectIds, and their userId must equal MyApplication.getUserId_2(),
     * not this record's userId field. For example, a record with taskId "7" selects only list_bean
     * rows saved with taskId "7", the same equipmentId and projectIds, and that user.
     */
    public List<ListBean> getList(DbManager db) throws DbException {
        List<ListBean> list = null;

        list = db.selector(ListBean.class)
                .where("taskId", "=", taskId)
                .and("equipmentId", "=", equipmentId)
                .and("projectIds", "=", projectIds)
                .and("userId","=", MyApplication.getUserId_2())
                .findAll();

        return list;

    }

    /**
     * 获取巡检
     */
    public List<ListBean> getList() {
        // Returns the field as set, which can differ from what getList(DbManager) loads.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    @Column(name = "dateTime")
    private String dateTime;    //  开始巡检的时间

    @Column(name = "scanTime")
    private String scanTime;    //  扫描时间

    @Override
    public String toString() {
        // Omits id, latitude, longitude, dateTime and scanTime; list prints each item through
        // ListBean.toString.
        return "XunJianSubmitReq{" +
                "taskId='" + taskId + '\'' +
                ", userId='" + userId + '\'' +
                ", equipmentId='" + equipmentId + '\'' +
                ", list=" + list +
                ", startTime='" + startTime + '\'' +
                ", planName='" + planName + '\'' +
                ", endTime='" + endTime + '\'' +
                ", taskCode='" + taskCode + '\'' +
                ", isGroup=" + isGroup +

                ", isInspection=" + isInspection +

                ", projectIds=" + projectIds +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Two records are equal when taskId, equipmentId, taskCode, planName, startTime and
        // endTime all match, with two nulls counting as a match. id, userId, projectIds, list, the
        // flags, coordinates, dateTime and scanTime are ignored, so two records that differ only
        // in userId compare equal.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // XunJianSubmitReq.
        if (getClass() != obj.getClass()) {
            return false;
        }
        XunJianSubmitReq other = (XunJianSubmitReq) obj;

        if (taskId == null) {
            if (other.taskId != null) {
                return false;
            }
        } else if (!taskId.equals(other.taskId)) {
            return false;
        }
        if (equipmentId == null) {
            if (other.equipmentId != null) {
                return false;
            }
        } else if (!equipmentId.equals(other.equipmentId)) {
            return false;
        }

        if (taskCode == null) {
            if (other.taskCode != null) {
                return false;
            }
        } else if (!taskCode.equals(other.taskCode)) {
            return false;
        }

        if (planName == null) {
            if (other.planName != null) {
                return false;
            }
        } else if (!planName.equals(other.planName)) {
            return false;
        }

        if (startTime == null) {
            if (other.startTime != null) {
                return false;
            }
        } else if (!startTime.equals(other.startTime)) {
            return false;
        }

        if (endTime == null) {
            if (other.endTime != null) {
                return false;
            }
        } else if (!endTime.equals(other.endTime)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with equals whatever fields equals compares. Hashed
        // collections then put every record in one bucket and decide by equals alone.
        return 1;

    }

    /**
     * Item rows stored in list_bean. They are tied to their record only by matching taskId,
     * equipmentId, projectIds and userId values, with no reference to the record's id.
     */
    @Table(name = "list_bean")
    /**
     * 巡检item
     */
    public static class ListBean implements Serializable {

        @Column(name = "ids", property = "NOT NULL", isId = true, autoGen = true)
        private int ids;

        // The check item's id: a plain column, "ids" is the row's key (a table takes one id column).
        @Column(name = "id", property = "NOT NULL")
        private int id;

        @Column(name = "imgUrl")
        private String imgUrl;

        @Column(name = "result")
        private String result;

        /**
         * taskId and equipmentId are NOT NULL columns, so both must be set before the row is
         * saved; the four-argument constructor sets only taskId.
         */
        @Column(name = "taskId", property = "NOT NULL")
        private String taskId;

        @Column(name = "userId")
        private String userId;

        @Column(name = "equipmentId",property = "NOT NULL")
        private String equipmentId;

        @Column(name = "projectIds")
        private String projectIds;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getIds() {
            return ids;
        }

        public void setIds(int ids) {
            this.ids = ids;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getProjectIds() {
            return projectIds;
        }

        public void setProjectIds(String projectIds) {
            this.projectIds = projectIds;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public ListBean() {
        }

        /**
         * Leaves equipmentId, userId and projectIds unset; set them before saving so the row
         * matches its record in getList(DbManager).
         */
        public ListBean(int id, String imgUrl, String result, String taskId) {
            this.id = id;
            this.imgUrl = imgUrl;
            this.result = result;
            this.taskId = taskId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
        @Override
        public String toString() {
            // Omits ids and userId.
            return "ListBean{" +
                    "id=" + id +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", result='" + result + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", equipmentId='" + equipmentId + '\'' +
                    ", projectIds='" + projectIds + '\'' +
                    '}';
        }

    }


}
