/*
 * A PES server record of the patrol module (People): a user who can handle a problem (the
 * reformer) or be copied on it; the pickers pass it between screens.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import hik.business.bbg.pephone.commonlib.widget.lettersidebar.ZzLetterSideBar;

public class People implements Parcelable {

    private String userUuid;
    private String displayName;
    private String groupName;

    public People() {
    }

    protected People(Parcel in) {
        userUuid = in.readString();
        displayName = in.readString();
        groupName = in.readString();
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGroupName() {
        return groupName;
    }

    /** The letter the person sorts under in the pickers. */
    public String getSortLetters() {
        return ZzLetterSideBar.letterOf(displayName);
    }

    /** The name the letter side bar sorts by. */
    @Override
    public String toString() {
        return displayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userUuid);
        dest.writeString(displayName);
        dest.writeString(groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<People> CREATOR = new Creator<People>() {
        @Override
        public People createFromParcel(Parcel in) {
            return new People(in);
        }

        @Override
        public People[] newArray(int size) {
            return new People[size];
        }
    };
}
