/*
 * An empty interface declaring no methods; the models here do not implement it.
 */
package com.bradedex.housekeeper.fitment.model;

public interface IModel {
}
