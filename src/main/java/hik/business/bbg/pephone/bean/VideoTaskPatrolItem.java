/*
 * A patrol item of a PES video patrol subtask: whether it is scored yet (isEvaluate 1), passed
 * (isPass 1) and with what score, and the problems it may be found with.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class VideoTaskPatrolItem {

    private String itemUuid;
    private String itemName;
    private int isEvaluate;
    private int isPass;
    private int score;
    private List<VideoTaskProblem> list;

    public String getItemUuid() {
        return itemUuid;
    }

    public String getItemName() {
        return itemName;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<VideoTaskProblem> getList() {
        return list;
    }
}
