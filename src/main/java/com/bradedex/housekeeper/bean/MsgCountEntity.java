/*
 * Holds a single public int named data, which reads 0 when never assigned.
 */
package com.bradedex.housekeeper.bean;

public class MsgCountEntity {
    public int data;
}
