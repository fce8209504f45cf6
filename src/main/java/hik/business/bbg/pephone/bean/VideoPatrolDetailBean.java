/*
 * A video patrol record: the camera and organisation, the pictures, the failed check items, the
 * comments and the people who patrolled, reform and are copied.
 */
package hik.business.bbg.pephone.bean;

import hik.common.bbg.patrolitems.bean.PatrolItem;
import java.util.List;

public class VideoPatrolDetailBean {
    private String cameraName;
    private String orgName;
    private String comment;
    private String reformComment;
    private String patrolUserName;
    private String reformUserName;
    private String ccUserNames;
    private List<String> pictureList;
    private List<PatrolItem> evaluateItems;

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
}
