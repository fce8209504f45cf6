/*
 * Callbacks: getSetMealNext gets the full SetMealBean and submitNext a PayBean. Only submit errors
 * carry a message; onError takes none.
 */
package com.bradedex.housekeeper.storage.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.storage.bean.PayBean;
import com.bradedex.housekeeper.storage.bean.SetMealBean;

public interface ChoosePackageView extends BaseView {
    void getSetMealNext(SetMealBean setMealBean);

    void onError();

    void onSubmitError(String errorMsg);

    void submitNext(PayBean payBean);
}
