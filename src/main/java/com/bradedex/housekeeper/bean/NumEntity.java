/*
 * Holds a single public int named num, which reads 0 unless assigned.
 */
package com.bradedex.housekeeper.bean;

public class NumEntity {
    public int num;
}
