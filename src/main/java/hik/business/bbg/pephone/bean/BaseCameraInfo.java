/*
 * Carries basic camera data and implements Parcelable so it can be packed into a Parcel, for
 * example inside an Intent or Bundle, and rebuilt on the other side. writeToParcel and the
 * protected Parcel constructor move the eight fields in one fixed order. CREATOR is the entry
 * point Android uses to rebuild instances.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseCameraInfo implements Parcelable {
    private String cameraName;
    private String indexCode;
    private String decodeTag;
    private int transType;
    private int cameraType;
    private String picUrl;
    private int onlineStatus;
    private String orgName; //组织名称

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getDecodeTag() {
        return decodeTag;
    }

    public void setDecodeTag(String decodeTag) {
        this.decodeTag = decodeTag;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes strings and ints in exactly the order the Parcel constructor reads them. A Parcel
     * keeps no field names, so adding, removing or reordering a field here without the same change
     * there shifts every later value. writeString accepts null, and it comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cameraName);
        dest.writeString(this.indexCode);
        dest.writeString(this.decodeTag);
        dest.writeInt(this.transType);
        dest.writeInt(this.cameraType);
        dest.writeString(this.picUrl);
        dest.writeInt(this.onlineStatus);
        dest.writeString(this.orgName);
    }

    public BaseCameraInfo() {
    }

    /**
     * Protected so a subclass can chain to it and read these fields before its own. It must mirror
     * writeToParcel step for step.
     */
    protected BaseCameraInfo(Parcel in) {
        this.cameraName = in.readString();
        this.indexCode = in.readString();
        this.decodeTag = in.readString();
        this.transType = in.readInt();
        this.cameraType = in.readInt();
        this.picUrl = in.readString();
        this.onlineStatus = in.readInt();
        this.orgName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when unparcelling. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<BaseCameraInfo> CREATOR = new Parcelable.Creator<BaseCameraInfo>() {
        @Override
        public BaseCameraInfo createFromParcel(Parcel source) {
            return new BaseCameraInfo(source);
        }

        @Override
        public BaseCameraInfo[] newArray(int size) {
            return new BaseCameraInfo[size];
        }
    };
}
