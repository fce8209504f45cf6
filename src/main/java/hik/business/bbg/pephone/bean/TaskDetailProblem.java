/*
 * A check item a reviewed task picture failed on: its name, score and the problems picked under it.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class TaskDetailProblem {
    private String itemName;
    private int score;
    private List<String> proList;

    public String getItemName() {
        return itemName;
    }

    public int getScore() {
        return score;
    }

    public List<String> getProList() {
        return proList;
    }
}
