/*
 * A problem's detail: what was found where, its pictures before and after the reform, its state
 * and its history. Parcelled as its JSON, as the server sends it.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProblemDetail implements Parcelable {

    private String problemUuid;
    private String sourceType;
    private String cameraName;
    private String evaluateItem;
    private String evaluateTime;
    private String reformerName;
    private int score;
    private int problemStatus;
    private List<String> problemDescList;
    private List<CaptureBean> patrolPicUrl;
    private List<CaptureBean> reformPicUrl;
    private ArrayList<ProblemRecord> recordList;
    private String orgName;
    private String auditorName;
    private String cameraUuid;
    private String presetPointIndex;
    private boolean hasPrivilege;
    private int isReform;

    public String getProblemUuid() {
        return problemUuid;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getEvaluateItem() {
        return evaluateItem;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getReformerName() {
        return reformerName;
    }

    public int getScore() {
        return score;
    }

    public int getProblemStatus() {
        return problemStatus;
    }

    public List<String> getProblemDescList() {
        return problemDescList;
    }

    public List<CaptureBean> getPatrolPicUrl() {
        return patrolPicUrl;
    }

    public List<CaptureBean> getReformPicUrl() {
        return reformPicUrl;
    }

    public ArrayList<ProblemRecord> getRecordList() {
        return recordList;
    }

    public String getOrgName() {
        return orgName;
    }

    /** 0 when the problem was finished without a reform (it has no pictures after). */
    public int getIsReform() {
        return isReform;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public String getCameraUuid() {
        return cameraUuid;
    }

    public String getPresetPointIndex() {
        return presetPointIndex;
    }

    /** Whether the signed-in user may act on the problem in its present state (reform or check it). */
    public boolean isHasPrivilege() {
        return hasPrivilege;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ProblemDetail> CREATOR = new Creator<ProblemDetail>() {
        @Override
        public ProblemDetail createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ProblemDetail.class);
        }

        @Override
        public ProblemDetail[] newArray(int size) {
            return new ProblemDetail[size];
        }
    };
}
