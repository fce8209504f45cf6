/*
 * Carries a signboard value as a single String together with a matter id; both stay null until
 * their setters are called.
 */
package com.bradedex.housekeeper.report.model;

public class SignageEvent {

    private String signBeans;

    public String getSignBeans() {
        return signBeans;
    }

    public void setSignBeans(String signBeans) {
        this.signBeans = signBeans;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    private String matterId;
}
