/*
 * Holds a single public url string, with no accessors or checks.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class FileBean {

    public String url;
}
