/*
 * Callbacks of the non-owner key claim screen (uploaded ID photos).
 */
package com.bradedex.housekeeper.housemanger.view.key;

import com.bradedex.housekeeper.housemanger.bean.UpLoadFileBean;

import www.jinke.com.library.base.IBaseView;

public interface INotOwenView extends IBaseView {
    void onUpFileBean(UpLoadFileBean fileBean);
}
