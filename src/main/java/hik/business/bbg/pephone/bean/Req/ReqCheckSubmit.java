/*
 * An audit verdict on a problem: pass or fail (checkResult), the comment and the picture it rests on.
 */
package hik.business.bbg.pephone.bean.Req;

import hik.business.bbg.pephone.bean.CaptureBean;

import java.util.List;

public class ReqCheckSubmit {

    private String problemUuid;
    private String sourceType;
    private String checkComment;
    private int checkResult;
    private List<CaptureBean> pictureDetail;

    public String getProblemUuid() {
        return problemUuid;
    }

    public void setProblemUuid(String problemUuid) {
        this.problemUuid = problemUuid;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setCheckComment(String checkComment) {
        this.checkComment = checkComment;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setPictureDetail(List<CaptureBean> pictureDetail) {
        this.pictureDetail = pictureDetail;
    }
}
