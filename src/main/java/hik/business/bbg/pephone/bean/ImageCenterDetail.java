/*
 * A picture of the image centre opened to report an event: where and by which capture task it
 * was taken.
 */
package hik.business.bbg.pephone.bean;

public class ImageCenterDetail {

    private String uuid;
    private String orgUuid;
    private String sceneUuid;
    private String captureTaskUuid;
    private String pictureUrl;

    public String getUuid() {
        return uuid;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getSceneUuid() {
        return sceneUuid;
    }

    public String getCaptureTaskUuid() {
        return captureTaskUuid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
