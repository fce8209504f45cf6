/*
 * A picture of the image centre's grid: 1 not looked at yet, 2 looked at. The full url and the
 * selection are kept on the phone only (set once the thumbnail loaded, and in select mode).
 */
package hik.business.bbg.pephone.bean;

public class ImageCenterBean {

    private String uuid;
    private String pictureUrl;
    private int pictureStatus;
    private transient String fullUrl;
    private transient boolean selected;

    public String getUuid() {
        return uuid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getPictureStatus() {
        return pictureStatus;
    }

    public void setPictureStatus(int pictureStatus) {
        this.pictureStatus = pictureStatus;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
