/*
 * A picture of a picture task patrol record in full: as a video patrol record, with its evaluation
 * (evaluateStatus words and evaluateStatusInt 3 failed, 4 passed), whether a reform is asked
 * (isReform) and the previous and next picture.
 */
package hik.business.bbg.pephone.bean;

import hik.common.bbg.patrolitems.bean.PatrolItem;
import java.util.List;

public class PictureTaskPatrolDetailBean {
    private String cameraName;
    private String orgName;
    private String comment;
    private String reformComment;
    private String patrolUserName;
    private String reformUserName;
    private String ccUserNames;
    private List<String> pictureList;
    private List<PatrolItem> evaluateItems;
    private String previousUuid;
    private String nextUuid;
    private String evaluateStatus;
    private int evaluateStatusInt;
    private Integer isReform;

    public String getCameraName() {
        return cameraName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getComment() {
        return comment;
    }

    public String getReformComment() {
        return reformComment;
    }

    public String getPatrolUserName() {
        return patrolUserName;
    }

    public String getReformUserName() {
        return reformUserName;
    }

    public String getCcUserNames() {
        return ccUserNames;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public List<PatrolItem> getEvaluateItems() {
        return evaluateItems;
    }

    public String getPreviousUuid() {
        return previousUuid;
    }

    public String getNextUuid() {
        return nextUuid;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public int getEvaluateStatusInt() {
        return evaluateStatusInt;
    }

    public Integer getIsReform() {
        return isReform;
    }
}
