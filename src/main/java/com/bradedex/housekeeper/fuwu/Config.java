/*
 * Holds two fixed string constants, userId and project, shared through static access.
 */
package com.bradedex.housekeeper.fuwu;

public class Config {

    public final static String userId="6";
    public final static String project="105";

}
