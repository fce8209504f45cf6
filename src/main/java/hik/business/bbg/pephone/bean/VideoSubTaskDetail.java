/*
 * A video patrol subtask's result: the score it reached (or lost).
 */
package hik.business.bbg.pephone.bean;

public class VideoSubTaskDetail {

    private int totalScore;

    public int getTotalScore() {
        return totalScore;
    }
}
