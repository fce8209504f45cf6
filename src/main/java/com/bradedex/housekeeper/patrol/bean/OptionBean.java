/*
 * One answer option of a choice check item (item type 4); answer holds the id of the option that
 * counts as normal, so the option whose id equals its answer is the normal one.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;

public class OptionBean implements Serializable {

    private int id;
    private String content;
    private int answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
