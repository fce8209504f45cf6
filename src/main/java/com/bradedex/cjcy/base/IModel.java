/*
 * Empty interface that declares nothing for implementers to provide.
 */
package com.bradedex.cjcy.base;

public interface IModel {
}
