package hik.common.bbg.patrolitems.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查项：名称、分值与其下的问题；按 uuid 判断相同
 */
public class PatrolItem implements Parcelable {
    private String uuid;
    private String name;
    private int itemScore;
    private boolean selected;
    private List<PatrolProblem> itemList = new ArrayList<>();

    public PatrolItem() {
    }

    protected PatrolItem(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        itemScore = in.readInt();
        selected = in.readByte() != 0;
        itemList = in.createTypedArrayList(PatrolProblem.CREATOR);
    }

    public static final Creator<PatrolItem> CREATOR = new Creator<PatrolItem>() {
        @Override
        public PatrolItem createFromParcel(Parcel in) {
            return new PatrolItem(in);
        }

        @Override
        public PatrolItem[] newArray(int size) {
            return new PatrolItem[size];
        }
    };

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getItemScore() { return itemScore; }
    public void setItemScore(int itemScore) { this.itemScore = itemScore; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public List<PatrolProblem> getItemList() { return itemList; }
    public void setItemList(List<PatrolProblem> itemList) { this.itemList = itemList; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PatrolItem && uuid != null && uuid.equals(((PatrolItem) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeInt(itemScore);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(itemList);
    }
}
