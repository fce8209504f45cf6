/*
 * Remark-edit callbacks. The result is a boxed Boolean, so it may be null.
 */
package com.bradedex.housekeeper.storage.contract;

import com.bradedex.housekeeper.base.BaseView;

public interface HousekeeperRemarkView  extends BaseView {
    void modifyRemarkNext(Boolean resultData);

    void onError(String msg);
}
