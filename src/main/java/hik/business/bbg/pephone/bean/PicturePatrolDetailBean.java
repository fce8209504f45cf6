/*
 * A picture of a picture patrol record in full: as a video patrol record, with its evaluation and
 * the record's previous and next picture.
 */
package hik.business.bbg.pephone.bean;

import hik.common.bbg.patrolitems.bean.PatrolItem;
import java.util.List;

public class PicturePatrolDetailBean {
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
    private int evaluateStatusInt;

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

    public int getEvaluateStatusInt() {
        return evaluateStatusInt;
    }
}
