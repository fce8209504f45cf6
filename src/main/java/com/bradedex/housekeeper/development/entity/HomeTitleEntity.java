/*
 * Plain data holder for a whole-number count and a decimal amount; the no-argument constructor and
 * setters let it be created empty and filled field by field.
 */
package com.bradedex.housekeeper.development.entity;

public class HomeTitleEntity {

    private long succes;
    private double money;

    public HomeTitleEntity() {
    }

    public long getSucces() {
        return succes;
    }

    public void setSucces(long succes) {
        this.succes = succes;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
