/*
 * A problem found by a patrol, as the problem centre's lists show it.
 */
package hik.business.bbg.pephone.bean;

public class Problem {

    private String problemUuid;
    private String sourceType;
    private String evaluateItem;
    private String evaluateTime;
    private String auditorName;
    private String reformerName;
    private int isReform;
    private int score;
    private int problemStatus;
    private String orgName;
    private String taskName;

    public String getOrgName() {
        return orgName;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getProblemUuid() {
        return problemUuid;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getEvaluateItem() {
        return evaluateItem;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public String getReformerName() {
        return reformerName;
    }

    public int getIsReform() {
        return isReform;
    }

    public int getScore() {
        return score;
    }

    public int getProblemStatus() {
        return problemStatus;
    }
}
