/*
 * One step of a problem's history (found, reformed, checked): who, when, the comment and the
 * pictures. Parcelled as its JSON, as the server sends it.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class ProblemRecord implements Parcelable {

    private String ccPersonName;
    private String comment;
    private String handlePerson;
    private String handleTime;
    private int processType;
    private String reformerName;
    private List<CaptureBean> pictureDetail;

    public ProblemRecord() {
    }

    public String getCcPersonName() {
        return ccPersonName;
    }

    public void setCcPersonName(String ccPersonName) {
        this.ccPersonName = ccPersonName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHandlePerson() {
        return handlePerson;
    }

    public void setHandlePerson(String handlePerson) {
        this.handlePerson = handlePerson;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public String getReformerName() {
        return reformerName;
    }

    public void setReformerName(String reformerName) {
        this.reformerName = reformerName;
    }

    public List<CaptureBean> getPictureDetail() {
        return pictureDetail;
    }

    public void setPictureDetail(List<CaptureBean> pictureDetail) {
        this.pictureDetail = pictureDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ProblemRecord> CREATOR = new Creator<ProblemRecord>() {
        @Override
        public ProblemRecord createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ProblemRecord.class);
        }

        @Override
        public ProblemRecord[] newArray(int size) {
            return new ProblemRecord[size];
        }
    };
}
