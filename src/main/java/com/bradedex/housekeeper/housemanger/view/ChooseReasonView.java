/*
 * Single callback passing an int code and a message string.
 */
package com.bradedex.housekeeper.housemanger.view;

/**
 * 选择原因view
 */

public interface ChooseReasonView {

    void getReasonMessage(int code,String errorMsg);
}
