/*
 * A request of the patrol module (ReqCheckCommit): a problem reported from a captured camera
 * frame: its report type, comment, uploaded picture, capture time, organisation and camera.
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqCheckCommit {

    private String reportTypeId;
    private String comment;
    private String pictureUrl;
    private String captureTime;
    private String orgUuid;
    private String cameraUuid;

    public void setReportTypeId(String reportTypeId) {
        this.reportTypeId = reportTypeId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setCaptureTime(String captureTime) {
        this.captureTime = captureTime;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public void setCameraUuid(String cameraUuid) {
        this.cameraUuid = cameraUuid;
    }
}
