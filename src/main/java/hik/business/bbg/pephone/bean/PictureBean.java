/*
 * A PES server record of the patrol module (PictureBean): a picture of a camera or a patrol item,
 * by its server address, or by its local file while it is not uploaded yet.
 */
package hik.business.bbg.pephone.bean;

public class PictureBean {

    private String cameraUuid;
    private String cameraName;
    private String pictureUrl;
    private String picturePath;

    public String getCameraUuid() {
        return cameraUuid;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
