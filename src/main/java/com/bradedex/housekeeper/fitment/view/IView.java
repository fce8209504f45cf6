package com.bradedex.housekeeper.fitment.view;

/**
 * 父view
 */

public interface IView {
}
