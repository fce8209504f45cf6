/*
 * The common-problem (FAQ) screen: shows one page of problems.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.CommonProblemBean;

public interface ICommonProblemView extends BaseView {
    void onCommonProblemBean(CommonProblemBean bean);
}
