/*
 * Pairs a state number with its display name, plus an optional project_state_id that is set
 * separately; toString prints all three for logging or debugging.
 */
package com.bradedex.housekeeper.development.entity;

public class StateEntity {

    private int stateNum;
    private String state_name;

    private String project_state_id;

    /**
     * Sets only the number and name, so project_state_id stays null until setProject_state_id is
     * called.
     */
    public StateEntity(int stateNum, String state_name) {
        this.stateNum = stateNum;
        this.state_name = state_name;
    }

    public int getStateNum() {
        return stateNum;
    }

    public void setStateNum(int stateNum) {
        this.stateNum = stateNum;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getProject_state_id() {
        return project_state_id;
    }

    public void setProject_state_id(String project_state_id) {
        this.project_state_id = project_state_id;
    }

    @Override
    public String toString() {
        // Null strings print as null inside the quotes, for example state_name='null'.
        return "StateEntity{" +
                "stateNum=" + stateNum +
                ", state_name='" + state_name + '\'' +
                ", project_state_id='" + project_state_id + '\'' +
                '}';
    }
}
