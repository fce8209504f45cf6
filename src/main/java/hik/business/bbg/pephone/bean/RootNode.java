/*
 * A PES server record of the patrol module (RootNode): the top organisation of the user's tree;
 * the org trees carry it as a node's entity.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RootNode implements Parcelable {

    private String orgUuid;
    private String orgName;

    public RootNode() {
    }

    protected RootNode(Parcel in) {
        orgUuid = in.readString();
        orgName = in.readString();
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getOrgName() {
        return orgName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgUuid);
        dest.writeString(orgName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RootNode> CREATOR = new Creator<RootNode>() {
        @Override
        public RootNode createFromParcel(Parcel in) {
            return new RootNode(in);
        }

        @Override
        public RootNode[] newArray(int size) {
            return new RootNode[size];
        }
    };
}
