/*
 * Request body for committing a patrol capture report. It carries who handles the report and who
 * is copied, the comment, the reform flag, the organization, the uploaded picture URL, the report
 * type, the task UUIDs and the viewing time, plus per-camera picture entries. It is a plain
 * mutable holder with no validation, so every string may be null and isReform starts at 0 until
 * set. setPictureDetail keeps the caller's list itself rather than a copy, so later changes to
 * that list show up here.
 */
package hik.business.bbg.pephone.bean.Req;

import java.util.List;

public class ReqPatrolCommit {

    private String captureTaskUuid;
    private String ccUserUuid;
    private String comment;
    private String handler;
    private int isReform;
    private String orgUuid;
    /**
     * This is a single picture URL for the whole report, alongside the per-camera URLs in
     * pictureDetail.
     */
    private String pictureUrl;
    private String reportTypeId;
    private String uuid;
    private String viewPictureTime;
    /**
     * This stays null until set, and getPictureDetail then returns null rather than an empty list.
     */
    private List<PictureDetailBean> pictureDetail;

    public String getCaptureTaskUuid() {
        return captureTaskUuid;
    }

    public void setCaptureTaskUuid(String captureTaskUuid) {
        this.captureTaskUuid = captureTaskUuid;
    }

    public String getCcUserUuid() {
        return ccUserUuid;
    }

    public void setCcUserUuid(String ccUserUuid) {
        this.ccUserUuid = ccUserUuid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public int getIsReform() {
        return isReform;
    }

    public void setIsReform(int isReform) {
        this.isReform = isReform;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getReportTypeId() {
        return reportTypeId;
    }

    public void setReportTypeId(String reportTypeId) {
        this.reportTypeId = reportTypeId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getViewPictureTime() {
        return viewPictureTime;
    }

    public void setViewPictureTime(String viewPictureTime) {
        this.viewPictureTime = viewPictureTime;
    }

    public List<PictureDetailBean> getPictureDetail() {
        return pictureDetail;
    }

    public void setPictureDetail(List<PictureDetailBean> pictureDetail) {
        this.pictureDetail = pictureDetail;
    }

    /**
     * Holds one captured picture per camera, tied to the preset point it was taken from. The class
     * is static, so it can be built without a ReqPatrolCommit instance.
     */
    public static class PictureDetailBean {

        private String cameraUuid;
        private String pictureUrl;
        private String presetPointIndex;

        public String getCameraUuid() {
            return cameraUuid;
        }

        public void setCameraUuid(String cameraUuid) {
            this.cameraUuid = cameraUuid;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getPresetPointIndex() {
            return presetPointIndex;
        }

        public void setPresetPointIndex(String presetPointIndex) {
            this.presetPointIndex = presetPointIndex;
        }
    }
}
