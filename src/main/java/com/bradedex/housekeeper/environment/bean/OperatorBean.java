/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;

public class OperatorBean implements Serializable {
    private String name;
    private String idname;

    public OperatorBean(String name, String idname) {
        this.name = name;
        this.idname = idname;
    }

    public String getName() {
        return name;
    }

    public String getIdname() {
        return idname;
    }
}
