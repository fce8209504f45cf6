/*
 * Flat set of string fields for room, owner, property, issues, project name and execution result,
 * plus the names and phones of the duty, construction and housekeeper contacts. Every field starts
 * null.
 */
package com.bradedex.housekeeper.report.model;

public class ReplaceBean {

    public String room;
    public String ownerName;
    public String ownerTel;
    public String propertyName;
    public String format;
    public String property;
    public String issues;
    public String proName;
    public String executionResult;
    public String dutyName;
    public String dutyTel;
    public String constructionName;
    public String housekeeperName;
    public String housekeeperTel;
}
