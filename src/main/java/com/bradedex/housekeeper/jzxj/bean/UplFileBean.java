/*
 * The addresses of uploaded pictures, in the order they were sent.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.util.List;

public class UplFileBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
