/*
 * A BaseView with the same project-list and set-often-project callbacks, so one presenter contract
 * can serve this screen too; set-often-project results arrive as an untyped ArrayList.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.RegisterProjectBean;

import java.util.ArrayList;

public interface RegisterProjectDetailedActivityView extends BaseView {
    void getXMListonError(String code, String message);
    void getXMListonNext(RegisterProjectBean registerProjectBean);
    void setOftenProjectError(String code, String message);
    void setOftenProjectNext(ArrayList arrayList);
}
