/*
 * One answer of the add-meter form's "mutual inductance" picker: id 1 yes, 2 no.
 */
package com.bradedex.housekeeper.energy.bean;

public class MutualInductanceBean {

    private int id;
    private String title;

    public MutualInductanceBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
