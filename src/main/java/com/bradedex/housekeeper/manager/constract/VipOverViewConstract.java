/*
 * Fetches a single VipOverViewBean, with the same shape as UrgeOverViewConstract. A RequestBody
 * map goes from Presenter to Model with a callback added, and the View gets either the bean or an
 * error message.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.VipOverViewBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface VipOverViewConstract {
    interface View extends BaseView {
        void getVipOverViewNext(VipOverViewBean overViewBean);

        void getVipOverViewError(String errorMsg);
    }

    interface Presenter {
        void getVipOverView(Map<String, RequestBody> bean);
    }

    interface Model {
        void getVipOverView(Map<String, RequestBody> bean, BaseModelCallBack callback);
    }
}
