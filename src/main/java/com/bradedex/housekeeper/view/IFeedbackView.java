/*
 * The feedback screen: told when its pictures are uploaded (their addresses) and when the
 * feedback itself is stored.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.PushCountBean;
import com.bradedex.housekeeper.bean.UpFileBean;

public interface IFeedbackView extends BaseView {
    void onUpFileBean(UpFileBean bean);

    void onSuccess(PushCountBean bean);
}
