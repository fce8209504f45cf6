/*
 * Declares an empty class that carries no fields or behaviour.
 */
package com.bradedex.housekeeper.environment.bean;

public class RecordModel {
}
