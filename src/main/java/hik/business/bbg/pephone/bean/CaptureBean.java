/*
 * A picture of a camera at a preset point: its server url, or the local path of a fresh capture.
 */
package hik.business.bbg.pephone.bean;

public class CaptureBean {

    private String cameraUuid;
    private String pictureUrl;
    private String picturePath;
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

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(String presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }
}
