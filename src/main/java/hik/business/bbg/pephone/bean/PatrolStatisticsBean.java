/*
 * One statistics row or summary of the PES server's patrol statistics (video task, picture task,
 * scene and video patrol): an organisation or task with its entity coverage, patrol progress,
 * reform and score figures and its problem types (pieList). Read as the server's JSON names.
 */
package hik.business.bbg.pephone.bean;

import java.io.Serializable;

public class PatrolStatisticsBean implements Serializable {
    private String name;
    private String uuid;
    private String orgName;
    private String orgUuid;
    private String pathDes;
    private int enTotalNum;
    private String enCoverRate;
    private int enCoverNum;
    private int patrollerNum;
    private String patroller;
    private String patrolProgress;
    private int taskStatus;
    private String expire;
    private int finished;
    private int processing;
    private int unstart;
    private int scoreModel;
    private String totalScore;
    private String aveScore;
    private int taskTotalNum;
    private int taskSolved;
    private int taskExpired;
    private String taskFinishedRate;
    private int needReformEntity;
    private String aveReformTime;
    private int unreformed;
    private int alreadyReformed;
    private int totalReform;
    private String reformRate;
    private java.util.List<PieItemInfoBean> pieList;
    private int proEvaluationTotal;
    private String aveProblem;
    private int proTotal;
    private int needReform;
    private int times;
    private int readPictureNum;
    private String readPicRate;
    private int pictureTotal;
    private String picEvaRate;
    private String noPassRate;
    private String evaPictureRate;
    private int picTotalNum;
    private int picEvaNum;
    private int noPassPicture;
    private int evaPicture;
    private String aveLoseScore;

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getPathDes() {
        return pathDes;
    }

    public int getEnTotalNum() {
        return enTotalNum;
    }

    public String getEnCoverRate() {
        return enCoverRate;
    }

    public int getEnCoverNum() {
        return enCoverNum;
    }

    public int getPatrollerNum() {
        return patrollerNum;
    }

    public String getPatroller() {
        return patroller;
    }

    public String getPatrolProgress() {
        return patrolProgress;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getExpire() {
        return expire;
    }

    public int getFinished() {
        return finished;
    }

    public int getProcessing() {
        return processing;
    }

    public int getUnstart() {
        return unstart;
    }

    public int getScoreModel() {
        return scoreModel;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getAveScore() {
        return aveScore;
    }

    public int getTaskTotalNum() {
        return taskTotalNum;
    }

    public int getTaskSolved() {
        return taskSolved;
    }

    public int getTaskExpired() {
        return taskExpired;
    }

    public String getTaskFinishedRate() {
        return taskFinishedRate;
    }

    public int getNeedReformEntity() {
        return needReformEntity;
    }

    public String getAveReformTime() {
        return aveReformTime;
    }

    public int getUnreformed() {
        return unreformed;
    }

    public int getAlreadyReformed() {
        return alreadyReformed;
    }

    public int getTotalReform() {
        return totalReform;
    }

    public String getReformRate() {
        return reformRate;
    }

    public java.util.List<PieItemInfoBean> getPieList() {
        return pieList;
    }

    public int getProEvaluationTotal() {
        return proEvaluationTotal;
    }

    public String getAveProblem() {
        return aveProblem;
    }

    public int getProTotal() {
        return proTotal;
    }

    public int getNeedReform() {
        return needReform;
    }

    public int getTimes() {
        return times;
    }

    public int getReadPictureNum() {
        return readPictureNum;
    }

    public String getReadPicRate() {
        return readPicRate;
    }

    public int getPictureTotal() {
        return pictureTotal;
    }

    public String getPicEvaRate() {
        return picEvaRate;
    }

    public String getNoPassRate() {
        return noPassRate;
    }

    public String getEvaPictureRate() {
        return evaPictureRate;
    }

    public int getPicTotalNum() {
        return picTotalNum;
    }

    public int getPicEvaNum() {
        return picEvaNum;
    }

    public int getNoPassPicture() {
        return noPassPicture;
    }

    public int getEvaPicture() {
        return evaPicture;
    }

    public String getAveLoseScore() {
        return aveLoseScore;
    }

    // the timing and video statistics rows and the all-picture-task statistics
    private int noPassPicNum;
    private int patrolNum;
    private ImageTaskStatisticsChartBean chartDto;

    public int getNoPassPicNum() {
        return noPassPicNum;
    }

    public int getPatrolNum() {
        return patrolNum;
    }

    public ImageTaskStatisticsChartBean getChartDto() {
        return chartDto;
    }
}
