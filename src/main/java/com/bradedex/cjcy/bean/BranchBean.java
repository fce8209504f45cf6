/*
 * Declares an empty public type with no fields, methods or behaviour.
 */
package com.bradedex.cjcy.bean;

public class BranchBean {
}
