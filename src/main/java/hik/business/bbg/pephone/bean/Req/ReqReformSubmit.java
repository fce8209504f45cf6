/*
 * A problem's reform handed in: the reformer's comment and the pictures taken after the reform.
 */
package hik.business.bbg.pephone.bean.Req;

import hik.business.bbg.pephone.bean.CaptureBean;

import java.util.List;

public class ReqReformSubmit {

    private String problemUuid;
    private String sourceType;
    private String reformComment;
    private List<CaptureBean> reformPictureDetail;

    public String getProblemUuid() {
        return problemUuid;
    }

    public void setProblemUuid(String problemUuid) {
        this.problemUuid = problemUuid;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getReformComment() {
        return reformComment;
    }

    public void setReformComment(String reformComment) {
        this.reformComment = reformComment;
    }

    public List<CaptureBean> getReformPictureDetail() {
        return reformPictureDetail;
    }

    public void setReformPictureDetail(List<CaptureBean> reformPictureDetail) {
        this.reformPictureDetail = reformPictureDetail;
    }
}
