/*
 * Count of the patrol to-dos of the user (total) and the role set (roleTemp) the to-do lists are asked with.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class WaitDoBean {
    private int total;
    private String roleTemp;

    public int getTotal() {
        return total;
    }

    public String getRoleTemp() {
        return roleTemp;
    }

}
