/*
 * A scored patrol item of a video task: passed or not, its score, pictures and problems, the
 * comment, whether it needs reforming and by whom, who is copied and who patrolled.
 */
package hik.business.bbg.pephone.bean;

import java.util.ArrayList;

public class VideoTaskPatrolItemDetail {

    private int isPass;
    private int score;
    private ArrayList<PictureBean> pictureList;
    private ArrayList<VideoTaskProblem> problemList;
    private String comment;
    private int isReform;
    private String reformUserName;
    private String ccUserUuid;
    private String ccUserName;
    private String patrolUserUuid;
    private String patrolUserName;

    public int getIsPass() {
        return isPass;
    }

    public int getScore() {
        return score;
    }

    public ArrayList<PictureBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<PictureBean> pictureList) {
        this.pictureList = pictureList;
    }

    public ArrayList<VideoTaskProblem> getProblemList() {
        return problemList;
    }

    public void setProblemList(ArrayList<VideoTaskProblem> problemList) {
        this.problemList = problemList;
    }

    public String getComment() {
        return comment;
    }

    public int getIsReform() {
        return isReform;
    }

    public String getReformUserName() {
        return reformUserName;
    }

    public String getCcUserUuid() {
        return ccUserUuid;
    }

    public String getCcUserName() {
        return ccUserName;
    }

    public String getPatrolUserUuid() {
        return patrolUserUuid;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }
}
