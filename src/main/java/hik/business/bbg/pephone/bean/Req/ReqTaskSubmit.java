/*
 * A task picture's review: pass (isPass 1) or fail with the annotated picture, the failed check
 * items with their problems and scores, the total score, copy-to users and a comment.
 */
package hik.business.bbg.pephone.bean.Req;

import java.util.List;

public class ReqTaskSubmit {
    private String subTaskPicUuid;
    private int isPass;
    private String viewTime;
    private String pictureUrl;
    private String ccUserUuid;
    private String comment;
    private String score;
    private List<ProblemsBean> problems;

    public void setSubTaskPicUuid(String subTaskPicUuid) {
        this.subTaskPicUuid = subTaskPicUuid;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setCcUserUuid(String ccUserUuid) {
        this.ccUserUuid = ccUserUuid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setProblems(List<ProblemsBean> problems) {
        this.problems = problems;
    }

    public static class ProblemsBean {
        private String uuid;
        private float score;
        private String proUuid;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setProUuid(String proUuid) {
            this.proUuid = proUuid;
        }
    }
}
