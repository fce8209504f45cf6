/*
 * The spot (offline) inspection sent to the PES server: the shop, the pictures' addresses, the
 * comment, whether it needs reforming and by whom, who gets a copy, and each patrol item's score
 * with the problems chosen for it.
 */
package hik.business.bbg.pephone.bean.Req;

import java.util.List;

public class ReqOfflineSubmit {

    private String orgUuid;
    private List<String> pictureDetail;
    private String comment;
    private int isReform;
    private String handler;
    private List<String> ccUserUuid;
    private List<ProblemsBean> problems;

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public void setPictureDetail(List<String> pictureDetail) {
        this.pictureDetail = pictureDetail;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIsReform(int isReform) {
        this.isReform = isReform;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setCcUserUuid(List<String> ccUserUuid) {
        this.ccUserUuid = ccUserUuid;
    }

    public void setProblems(List<ProblemsBean> problems) {
        this.problems = problems;
    }

    /** A patrol item's score (lost points, not positive) and its chosen problems' uuids, comma-joined. */
    public static class ProblemsBean {

        private String uuid;
        private int score;
        private String proUuid;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setProUuid(String proUuid) {
            this.proUuid = proUuid;
        }
    }
}
