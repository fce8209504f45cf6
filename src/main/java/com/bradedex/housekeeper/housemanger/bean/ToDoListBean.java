/* ToDoListBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToDoListBean implements Serializable {

    public static class ListDataBean implements Serializable {
    }
}
