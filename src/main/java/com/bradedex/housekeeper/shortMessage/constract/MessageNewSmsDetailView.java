/*
 * Callbacks a detail screen receives for one MessageNewSmsBean.ItemsDTO: onSuccess with the item,
 * onError with code and message, and onCompleted.
 */
package com.bradedex.housekeeper.shortMessage.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.saas.report.bean.MessageNewSmsBean;

public interface MessageNewSmsDetailView  extends BaseView {
    void onSuccess(MessageNewSmsBean.ItemsDTO itemsDTO);
    void onError(String code, String message);
    void onCompleted();
}
