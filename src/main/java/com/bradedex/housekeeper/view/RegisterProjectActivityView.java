/*
 * The same four callbacks as the firm view, but on a BaseView: project-list results arrive as a
 * RegisterProjectBean, and set-often-project results arrive as a raw, untyped ArrayList.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.RegisterProjectBean;

import java.util.ArrayList;

public interface RegisterProjectActivityView extends BaseView {
    void getXMListonError(String code, String message);
    void getXMListonNext(RegisterProjectBean registerProjectBean);
    void setOftenProjectError(String code, String message);
    void setOftenProjectNext(ArrayList arrayList);
}
