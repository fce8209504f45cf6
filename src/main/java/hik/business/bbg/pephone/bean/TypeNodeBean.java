/*
 * A PES server record of the patrol module (TypeNodeBean): a report type of the type tree; leaf
 * when it has no types below it.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeNodeBean implements Parcelable {

    private String typeId;
    private String name;
    private boolean leaf;

    protected TypeNodeBean(Parcel in) {
        typeId = in.readString();
        name = in.readString();
        leaf = in.readByte() != 0;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public boolean isLeaf() {
        return leaf;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
        dest.writeString(name);
        dest.writeByte((byte) (leaf ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypeNodeBean> CREATOR = new Creator<TypeNodeBean>() {
        @Override
        public TypeNodeBean createFromParcel(Parcel in) {
            return new TypeNodeBean(in);
        }

        @Override
        public TypeNodeBean[] newArray(int size) {
            return new TypeNodeBean[size];
        }
    };
}
