/*
 * A PES server record of the patrol module (OrgTreeNode): an organisation with the organisations
 * below it, the whole tree at once; the org trees carry it as a node's entity.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrgTreeNode implements Parcelable {

    private String orgUuid;
    private String orgName;
    private List<OrgTreeNode> subOrg;
    /** The organisation's path, as a search result shows it under its name. */
    private String pathDes;

    protected OrgTreeNode(Parcel in) {
        orgUuid = in.readString();
        orgName = in.readString();
        subOrg = in.createTypedArrayList(CREATOR);
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPathDes() {
        return pathDes;
    }

    public List<OrgTreeNode> getSubOrg() {
        return subOrg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgUuid);
        dest.writeString(orgName);
        dest.writeTypedList(subOrg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrgTreeNode> CREATOR = new Creator<OrgTreeNode>() {
        @Override
        public OrgTreeNode createFromParcel(Parcel in) {
            return new OrgTreeNode(in);
        }

        @Override
        public OrgTreeNode[] newArray(int size) {
            return new OrgTreeNode[size];
        }
    };
}
