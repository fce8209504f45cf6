/*
 * A PES video patrol task (视频任务巡查): its name, start date, progress, time left, counts of
 * subtasks (one an entity) finished, going and not started, state (1 going, 2 finished, 3 expired),
 * how it is run (execType 1 by scene, 2 and 3 by patrol item), how it scores (scoreModel 1 from a
 * total, else lost points), and its subtasks.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VideoTaskListBean implements Parcelable {
    private String uuid;
    private String taskName;
    private String startDate;
    private int percent;
    private String timeRemain;
    private int completeNum;
    private int progressNum;
    private int unStartNum;
    private int status;
    private int execType;
    private int scoreModel;
    private int totalScore;
    private boolean enableStatus;
    private ArrayList<VideoTaskEntityListBean> subTaskList;

    public VideoTaskListBean() {
    }

    protected VideoTaskListBean(Parcel in) {
        uuid = in.readString();
        taskName = in.readString();
        startDate = in.readString();
        percent = in.readInt();
        timeRemain = in.readString();
        completeNum = in.readInt();
        progressNum = in.readInt();
        unStartNum = in.readInt();
        status = in.readInt();
        execType = in.readInt();
        scoreModel = in.readInt();
        totalScore = in.readInt();
        enableStatus = in.readByte() != 0;
        subTaskList = in.createTypedArrayList(VideoTaskEntityListBean.CREATOR);
    }

    public String getUuid() {
        return uuid;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getPercent() {
        return percent;
    }

    public String getTimeRemain() {
        return timeRemain;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getProgressNum() {
        return progressNum;
    }

    public int getUnStartNum() {
        return unStartNum;
    }

    public int getStatus() {
        return status;
    }

    public int getExecType() {
        return execType;
    }

    public int getScoreModel() {
        return scoreModel;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean isEnableStatus() {
        return enableStatus;
    }

    public ArrayList<VideoTaskEntityListBean> getSubTaskList() {
        return subTaskList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(taskName);
        dest.writeString(startDate);
        dest.writeInt(percent);
        dest.writeString(timeRemain);
        dest.writeInt(completeNum);
        dest.writeInt(progressNum);
        dest.writeInt(unStartNum);
        dest.writeInt(status);
        dest.writeInt(execType);
        dest.writeInt(scoreModel);
        dest.writeInt(totalScore);
        dest.writeByte((byte) (enableStatus ? 1 : 0));
        dest.writeTypedList(subTaskList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoTaskListBean> CREATOR = new Creator<VideoTaskListBean>() {
        @Override
        public VideoTaskListBean createFromParcel(Parcel in) {
            return new VideoTaskListBean(in);
        }

        @Override
        public VideoTaskListBean[] newArray(int size) {
            return new VideoTaskListBean[size];
        }
    };
}
