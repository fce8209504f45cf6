/*
 * A row of a problem's history screen: a record, whether the step is done, whether the line to
 * the next step shows, and whether it is the last step done.
 */
package hik.business.bbg.pephone.bean;

public class ProblemHistoryRecord extends ProblemRecord {

    private boolean performed;
    private boolean showLine;
    private boolean lastFinished;

    public boolean isPerformed() {
        return performed;
    }

    public void setPerformed(boolean performed) {
        this.performed = performed;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isLastFinished() {
        return lastFinished;
    }

    public void setLastFinished(boolean lastFinished) {
        this.lastFinished = lastFinished;
    }
}
