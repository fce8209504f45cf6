/*
 * Holds four public Strings, amStart, amEnd, pmStart and pmEnd, each null until assigned, with no
 * check that a start precedes its end.
 */
package com.bradedex.housekeeper.bean;

public class OnlyEntity {

    public String amStart;
    public String amEnd;
    public String pmStart;
    public String pmEnd;
}
