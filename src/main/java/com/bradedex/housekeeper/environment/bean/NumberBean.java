/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class NumberBean implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
