/*
 * Request body of planStep/setStepResultByOpinion: the step's plan, step id and the opinion given.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class HttpJudgeBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
