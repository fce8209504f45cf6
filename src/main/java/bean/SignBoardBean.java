/*
 * Carries one sign board's full record, including its company, item, class and checkout details,
 * and lets it travel between Android components as a Parcelable. writeToParcel emits the fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The attached UploadDatasBean list is written and rebuilt through that class's own
 * CREATOR.
 */
package bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignBoardBean implements Parcelable {

    public String createTime;
    public String id;
    public String boardCode;
    public String setBoardAreaCompanyId;
    public String setBoardAreaCompanyName;
    public String setBoardCityCompanyId;
    public String setBoardCityCompanyName;
    public String setBoardItemId;
    public String setBoardItemName;
    public String boardClassId;
    public String boardNameId;
    public String setBoardClassName;
    public String setBoardName;
    /**
     * Starts empty for instances built with the three-argument constructor; the Parcel constructor
     * overwrites it with whatever was written, which may be null.
     */
    public String postCode = "";
    public String optorName;
    public String checkOutLastestTime;
    public String planReturnTime;
    public int boardStatus;
    public String checkOutType;
    public int overTimeStatus;
    public List<UploadDatasBean> uploadDatas;

    /**
     * Fills only id, code and name; every other String stays null, both ints stay 0 and
     * uploadDatas stays null.
     */
    public SignBoardBean(String id, String boardCode, String setBoardName) {
        this.id = id;
        this.boardCode = boardCode;
        this.setBoardName = setBoardName;
    }

    /**
     * Reads in exactly the order writeToParcel writes, with two ints sitting among the strings, so
     * adding, removing or reordering a field on one side alone shifts every later value into the
     * wrong field.
     */
    protected SignBoardBean(Parcel in) {
        createTime = in.readString();
        id = in.readString();
        boardCode = in.readString();
        setBoardAreaCompanyId = in.readString();
        setBoardAreaCompanyName = in.readString();
        setBoardCityCompanyId = in.readString();
        setBoardCityCompanyName = in.readString();
        setBoardItemId = in.readString();
        setBoardItemName = in.readString();
        boardClassId = in.readString();
        boardNameId = in.readString();
        setBoardClassName = in.readString();
        setBoardName = in.readString();
        postCode = in.readString();
        optorName = in.readString();
        checkOutLastestTime = in.readString();
        planReturnTime = in.readString();
        boardStatus = in.readInt();
        checkOutType = in.readString();
        overTimeStatus = in.readInt();
        // Yields null when a null list was written, mirroring writeTypedList.
        uploadDatas = in.createTypedArrayList(UploadDatasBean.CREATOR);
    }

    public static final Creator<SignBoardBean> CREATOR = new Creator<SignBoardBean>() {
        @Override
        public SignBoardBean createFromParcel(Parcel in) {
            return new SignBoardBean(in);
        }

        @Override
        public SignBoardBean[] newArray(int size) {
            return new SignBoardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeString(boardCode);
        dest.writeString(setBoardAreaCompanyId);
        dest.writeString(setBoardAreaCompanyName);
        dest.writeString(setBoardCityCompanyId);
        dest.writeString(setBoardCityCompanyName);
        dest.writeString(setBoardItemId);
        dest.writeString(setBoardItemName);
        dest.writeString(boardClassId);
        dest.writeString(boardNameId);
        dest.writeString(setBoardClassName);
        dest.writeString(setBoardName);
        dest.writeString(postCode);
        dest.writeString(optorName);
        dest.writeString(checkOutLastestTime);
        dest.writeString(planReturnTime);
        dest.writeInt(boardStatus);
        dest.writeString(checkOutType);
        dest.writeInt(overTimeStatus);
        dest.writeTypedList(uploadDatas);
    }
}
