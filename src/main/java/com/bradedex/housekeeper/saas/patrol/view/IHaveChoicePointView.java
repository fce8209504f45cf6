/*
 * Extends BaseView with two callbacks that each deliver a HaveChoicePointBean, getPlanPoints and
 * getLouPoints, plus a failure callback with code and message.
 */
package com.bradedex.housekeeper.saas.patrol.view;

import com.bradedex.housekeeper.saas.patrol.base.BaseView;
import com.bradedex.housekeeper.saas.patrol.bean.HaveChoicePointBean;

public interface IHaveChoicePointView extends BaseView{
    void getPlanPoints(HaveChoicePointBean mPointList);
    void onFailed(String code, String msg);
    void getLouPoints(HaveChoicePointBean mPointList);
}
