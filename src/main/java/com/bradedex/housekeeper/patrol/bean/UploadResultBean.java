/*
 * Carries one patrol result to be uploaded: the point, task, standard, reaction time, network
 * status, region, category, location and user identifiers, plus an optional list of per-item
 * answers and an optional report. The copy constructor fills it from a DBSubmitResultBean, and
 * UploadPatrolResultContract passes an instance to both its Presenter and its Model
 * uploadPatrolResult methods. Neither constructor sets detailsVOS, so a caller must supply it
 * through setDetailsVOS or it stays null. subReportDto is built only when the stored record says
 * it has a report.
 */
package com.bradedex.housekeeper.patrol.bean;

import com.bradedex.housekeeper.patrol.db.DBSubmitResultBean;

import java.util.List;

/**
 * Plain mutable holder with one getter and one setter per field and no validation, so any field
 * may still be null, or 0 for the ints, when the bean is handed to the upload call.
 */
public class UploadResultBean {
    /**
     * dotId : str
     * netStatus : 0
     * reactionTime : str
     * standardId : str
     * taskId : str
     */

    private String dotId;
    /**
     * Holds the same codes as Constants.NET_ONLINE (1) and NET_OFFLINE (2), and stays 0 if it is
     * never set, as after the no-arg constructor.
     */
    private int netStatus;// 1在线 2离线
    private String reactionTime;
    private String standardId;
    private String taskId;
    /**
     * Copied unchanged from DBSubmitResultBean.getIsAppoint(), and nothing in this class reads or
     * checks its value.
     */
    private int isAppoint;
    /**
     * regionName : str
     * regionId : str
     * proName : str
     * proId : str
     * categoryId : str
     * categoryName : str
     * position : str
     * completeLocation : str
     * userId : str
     * projectId : str
     * userName : str
     */

    private String regionName;
    private String regionId;
    private String proName;
    /**
     * The copy constructor fills this from the record's getProjectId(), so afterwards proId and
     * projectId hold the same string, and setProId can still change it on its own.
     */
    private String proId;
    private String categoryId;
    private String categoryName;
    private String position;
    private String completeLocation;
    private String userId;
    private String projectId;
    private String userName;
    /**
     * anContent : str
     * anOption : str
     * anOptionQue : str
     * anUrl : str
     * anValue : str
     * id : str
     * standardDetails : str
     */

    private List<DetailsVOSBean> detailsVOS;
    // 巡更点相关的报修、投诉等信息
    private UploadReportBean subReportDto;

    /**
     * Leaves every field at its default, null for references and 0 for ints, so netStatus and
     * isAppoint read 0 until they are set.
     */
    public UploadResultBean() {
    }

    /**
     * Copies fields one by one from the stored record. It reads bean without a null check, so a
     * null argument throws NullPointerException on the first getter. The Strings are shared with
     * the record rather than duplicated, which does no harm because String is immutable.
     * detailsVOS is not copied and stays null.
     */
    public UploadResultBean(DBSubmitResultBean bean) {
        this.dotId = bean.getDotId();
        this.taskId = bean.getTaskId();
        this.netStatus = bean.getNetStatus();
        this.reactionTime = bean.getReactionTime();
        this.standardId = bean.getStandardId();
        this.completeLocation = bean.getCompleteLocation();
        this.userName = bean.getUserName();
        this.userId = bean.getUserId();
        this.projectId = bean.getProjectId();
        this.categoryId = bean.getCategoryId();
        this.categoryName = bean.getCategoryName();
        this.position = bean.getPosition();
        this.proId = bean.getProjectId();
        this.proName = bean.getProName();
        this.regionId = bean.getRegionId();
        this.regionName = bean.getRegionName();
        this.position = bean.getPosition();
        this.isAppoint = bean.getIsAppoint();
        // Only a record flagged by isHasReport gets an UploadReportBean built from that same
        // record. Otherwise subReportDto stays null, so callers of getSubReportDto must handle
        // null.
        if (bean.isHasReport()) {
            this.subReportDto = new UploadReportBean(bean);
        }
    }


    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public String getReactionTime() {
        return reactionTime;
    }

    public void setReactionTime(String reactionTime) {
        this.reactionTime = reactionTime;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompleteLocation() {
        return completeLocation;
    }

    public void setCompleteLocation(String completeLocation) {
        this.completeLocation = completeLocation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored list reference itself, so changes made through it affect this bean. It is
     * null unless setDetailsVOS was called.
     */
    public List<DetailsVOSBean> getDetailsVOS() {
        return detailsVOS;
    }

    public void setDetailsVOS(List<DetailsVOSBean> detailsVOS) {
        this.detailsVOS = detailsVOS;
    }

    public UploadReportBean getSubReportDto() {
        return subReportDto;
    }

    public void setSubReportDto(UploadReportBean subReportDto) {
        this.subReportDto = subReportDto;
    }

    /**
     * Holds one entry of detailsVOS as nine separate String fields with getters and setters. No
     * field is parsed, checked or given a default, so each one is null until it is set.
     */
    public static class DetailsVOSBean {
        private String anContent;
        private String anOption;
        private String anOptionQue;
        private String anUrl;
        private String anValue;
        private String id;
        private String standardDetails;
        private String itemName;
        private String itemType;

        public String getAnContent() {
            return anContent;
        }

        public void setAnContent(String anContent) {
            this.anContent = anContent;
        }

        public String getAnOption() {
            return anOption;
        }

        public void setAnOption(String anOption) {
            this.anOption = anOption;
        }

        public String getAnOptionQue() {
            return anOptionQue;
        }

        public void setAnOptionQue(String anOptionQue) {
            this.anOptionQue = anOptionQue;
        }

        public String getAnUrl() {
            return anUrl;
        }

        public void setAnUrl(String anUrl) {
            this.anUrl = anUrl;
        }

        public String getAnValue() {
            return anValue;
        }

        public void setAnValue(String anValue) {
            this.anValue = anValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStandardDetails() {
            return standardDetails;
        }

        public void setStandardDetails(String standardDetails) {
            this.standardDetails = standardDetails;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }
    }
}
