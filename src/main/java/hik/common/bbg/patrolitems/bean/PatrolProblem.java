package hik.common.bbg.patrolitems.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 巡查项下的一个问题
 */
public class PatrolProblem implements Parcelable {
    private String uuid;
    private String name;
    private boolean selected;

    public PatrolProblem() {
    }

    protected PatrolProblem(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<PatrolProblem> CREATOR = new Creator<PatrolProblem>() {
        @Override
        public PatrolProblem createFromParcel(Parcel in) {
            return new PatrolProblem(in);
        }

        @Override
        public PatrolProblem[] newArray(int size) {
            return new PatrolProblem[size];
        }
    };

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
