/*
 * Pairs a string with an int sort value, which defaults to 0.
 */
package com.bradedex.housekeeper.report.model;

public class uploadSortBena {

    public String string;
    public int sort;

}
