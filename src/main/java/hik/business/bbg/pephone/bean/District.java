/*
 * A PES server record of the patrol module (District): an organisation below another one in the
 * district tree; leaf when it has none below it.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class District implements Parcelable {

    private String orgUuid;
    private String orgName;
    private boolean leaf;

    protected District(Parcel in) {
        orgUuid = in.readString();
        orgName = in.readString();
        leaf = in.readByte() != 0;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isLeaf() {
        return leaf;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgUuid);
        dest.writeString(orgName);
        dest.writeByte((byte) (leaf ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
}
