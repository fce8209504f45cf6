/*
 * Receives account results: addSuccess and editSuccess take an untyped Object, getSuccess the
 * typed AccountEntity list, and addProjectAccount the whole HttpResult of adding a project
 * account.
 */
package com.bradedex.housekeeper.development.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.net.HttpResult;

import java.util.List;

public interface ReceivingAccountView  extends BaseView {
    void onError(String errorCode, String errorMsg);

    void addSuccess(Object object);

    void getSuccess(HttpResult<List<AccountEntity>> result);

    void editSuccess(Object object);
    //添加账号
    void addProjectAccount(HttpResult result);

    @Override
    void showLoading();
}
