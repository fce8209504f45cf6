/*
 * A patrol record of the record list (巡查记录): where, by whom and when it was patrolled, its type
 * (videoPatrol, spotPatrol, picturePatrol, pictureTaskPatrol, videoTaskPatrol) and the counts and
 * task the row shows. It travels to the record's screens as a Parcelable.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailRecordListBean implements Parcelable {
    private String patrolType;
    private String orgName;
    private String orgUuid;
    private String itemName;
    private String patrolUserName;
    private String patrolUserUuid;
    private String reformUserName;
    private String patrolTime;
    private String lastQueryTime;
    private String taskName;
    private String taskStatus;
    private String submitTime;
    private String problemUuid;
    private String subTaskUuid;
    private int score;
    private int previewCount;
    private int evaluateCount;
    private int problemNum;
    private int needReformNum;
    private int execType;
    private int scoreModel;

    public DetailRecordListBean() {
    }

    protected DetailRecordListBean(Parcel in) {
        patrolType = in.readString();
        orgName = in.readString();
        orgUuid = in.readString();
        itemName = in.readString();
        patrolUserName = in.readString();
        patrolUserUuid = in.readString();
        reformUserName = in.readString();
        patrolTime = in.readString();
        lastQueryTime = in.readString();
        taskName = in.readString();
        taskStatus = in.readString();
        submitTime = in.readString();
        problemUuid = in.readString();
        subTaskUuid = in.readString();
        score = in.readInt();
        previewCount = in.readInt();
        evaluateCount = in.readInt();
        problemNum = in.readInt();
        needReformNum = in.readInt();
        execType = in.readInt();
        scoreModel = in.readInt();
    }

    public String getPatrolType() {
        return patrolType;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }

    public String getPatrolUserUuid() {
        return patrolUserUuid;
    }

    public String getReformUserName() {
        return reformUserName;
    }

    public String getPatrolTime() {
        return patrolTime;
    }

    public String getLastQueryTime() {
        return lastQueryTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getProblemUuid() {
        return problemUuid;
    }

    public String getSubTaskUuid() {
        return subTaskUuid;
    }

    public int getScore() {
        return score;
    }

    public int getPreviewCount() {
        return previewCount;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public int getProblemNum() {
        return problemNum;
    }

    public int getNeedReformNum() {
        return needReformNum;
    }

    public int getExecType() {
        return execType;
    }

    public int getScoreModel() {
        return scoreModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patrolType);
        dest.writeString(orgName);
        dest.writeString(orgUuid);
        dest.writeString(itemName);
        dest.writeString(patrolUserName);
        dest.writeString(patrolUserUuid);
        dest.writeString(reformUserName);
        dest.writeString(patrolTime);
        dest.writeString(lastQueryTime);
        dest.writeString(taskName);
        dest.writeString(taskStatus);
        dest.writeString(submitTime);
        dest.writeString(problemUuid);
        dest.writeString(subTaskUuid);
        dest.writeInt(score);
        dest.writeInt(previewCount);
        dest.writeInt(evaluateCount);
        dest.writeInt(problemNum);
        dest.writeInt(needReformNum);
        dest.writeInt(execType);
        dest.writeInt(scoreModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DetailRecordListBean> CREATOR = new Creator<DetailRecordListBean>() {
        @Override
        public DetailRecordListBean createFromParcel(Parcel in) {
            return new DetailRecordListBean(in);
        }

        @Override
        public DetailRecordListBean[] newArray(int size) {
            return new DetailRecordListBean[size];
        }
    };
}
