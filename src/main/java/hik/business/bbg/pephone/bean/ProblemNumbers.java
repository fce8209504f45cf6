/*
 * The problem centre's counts of problems being reformed, being checked and finished.
 */
package hik.business.bbg.pephone.bean;

public class ProblemNumbers {

    private int processNum;
    private int auditNum;
    private int completeNum;

    public int getProcessNum() {
        return processNum;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public int getCompleteNum() {
        return completeNum;
    }
}
