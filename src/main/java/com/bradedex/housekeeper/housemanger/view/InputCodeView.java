/*
 * Single callback reporting a boolean result together with two strings, initData and code.
 */
package com.bradedex.housekeeper.housemanger.view;

import www.jinke.com.library.base.IBaseView;

public interface InputCodeView extends IBaseView{
    void codeResult(boolean type,String initData,String code);
}
