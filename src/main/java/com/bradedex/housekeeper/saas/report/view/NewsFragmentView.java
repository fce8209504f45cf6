/*
 * Extends BaseView with callbacks for loading a MsgBean message list and for updating a read
 * status, whose success passes an EmptyBean together with an int position.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.bean.MsgBean;

public interface NewsFragmentView extends BaseView {
    void initMagDataNext(MsgBean baseEntry);
    void initMagDataError(String code, String message);

    void updateReadStatusNext(EmptyBean baseEntry, int position);
    void updateReadStatusError(String code, String message);
}
