/*
 * A task picture's place among its sub-task's pictures: the previous and next picture, its index
 * and the count ("tatol" on the wire).
 */
package hik.business.bbg.pephone.bean;

public class TaskSwitchBean {
    private String prevUuid;
    private String nextUuid;
    private int index;
    private int tatol;

    public String getPrevUuid() {
        return prevUuid;
    }

    public String getNextUuid() {
        return nextUuid;
    }

    public int getIndex() {
        return index;
    }

    public int getTatol() {
        return tatol;
    }
}
