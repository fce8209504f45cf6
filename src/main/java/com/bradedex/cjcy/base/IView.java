/*
 * Empty view interface; BaseActivity implements it so it can attach itself to presenters.
 */
package com.bradedex.cjcy.base;

public interface IView {

}
