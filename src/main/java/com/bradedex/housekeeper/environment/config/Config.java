/*
 * Holds one shared static string, HISTORYPERSON, set to "searchhistory".
 */
package com.bradedex.housekeeper.environment.config;

public class Config {


    public static String HISTORYPERSON = "searchhistory";

}
