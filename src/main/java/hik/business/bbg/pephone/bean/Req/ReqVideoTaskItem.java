/*
 * A patrol item of a video task scored and saved: the subtask (and scene), the item, passed or
 * not, the score, the pictures, the problems found (uuids, comma-joined), the comment, whether it
 * needs reforming and by whom, and who is copied.
 */
package hik.business.bbg.pephone.bean.Req;

import hik.business.bbg.pephone.bean.CaptureBean;

import java.util.List;

public class ReqVideoTaskItem {

    private String subTaskUuid;
    private String sceneUuid;
    private String itemUuid;
    private int isPass;
    private int score;
    private List<CaptureBean> pictureList;
    private String problemUuid;
    private String comment;
    private int isReform;
    private String reformUserUuid;
    private String ccUserUuid;

    public void setSubTaskUuid(String subTaskUuid) {
        this.subTaskUuid = subTaskUuid;
    }

    public void setSceneUuid(String sceneUuid) {
        this.sceneUuid = sceneUuid;
    }

    public String getItemUuid() {
        return itemUuid;
    }

    public void setItemUuid(String itemUuid) {
        this.itemUuid = itemUuid;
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

    public List<CaptureBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<CaptureBean> pictureList) {
        this.pictureList = pictureList;
    }

    public void setProblemUuid(String problemUuid) {
        this.problemUuid = problemUuid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIsReform(int isReform) {
        this.isReform = isReform;
    }

    public void setReformUserUuid(String reformUserUuid) {
        this.reformUserUuid = reformUserUuid;
    }

    public void setCcUserUuid(String ccUserUuid) {
        this.ccUserUuid = ccUserUuid;
    }
}
