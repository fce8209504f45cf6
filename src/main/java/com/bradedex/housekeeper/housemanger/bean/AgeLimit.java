/* AgeLimit: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgeLimit implements Serializable {
    private int age;
    private String time;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
