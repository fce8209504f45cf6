/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class MonitorLeaderBean {
}
