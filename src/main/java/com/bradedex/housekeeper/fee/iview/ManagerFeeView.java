/*
 * Callbacks a fee screen implements to receive results: the income summary, a link, income detail,
 * a withdrawal and order detail, plus onError with a code and a message. Most results arrive as
 * the whole HttpResult; only the income summary comes unwrapped.
 */
package com.bradedex.housekeeper.fee.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;
import com.bradedex.housekeeper.fee.net.HttpResult;

public interface ManagerFeeView extends BaseView {
    void getIncomeQuerySuccess(FreeHomeEntity freeHomeEntity);
    void getUrl(HttpResult<GetUrlEntity> getUrlEntityHttpResult);
    void onError(String code, String message);
    void getIncomeDetail(HttpResult<IncomeDetailEntity> incomeDetailEntityHttpResult);
    void withdrawSuccess(HttpResult result);
    void orderDetail(HttpResult<OrderDetailEntity> orderDetailEntityHttpResult);
    @Override
    void showLoading();
}
