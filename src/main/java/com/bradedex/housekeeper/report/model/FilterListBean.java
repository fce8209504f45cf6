/*
 * Wraps a single nested list of strings, which is null until assigned.
 */
package com.bradedex.housekeeper.report.model;

import java.util.ArrayList;

public class FilterListBean {

    public ArrayList<ArrayList<String>> filterList;
}
