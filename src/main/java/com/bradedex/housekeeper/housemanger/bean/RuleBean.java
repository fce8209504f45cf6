/*
 * Public-field holder for a rule's name, description, isShow flag and int id.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class RuleBean {
    public String activityName;//规则名称
    public String ruleDescription;//规则描述
    public boolean isShow;
    public int id;
}
