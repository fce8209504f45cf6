/*
 * Callbacks delivering an ad list, an activity status flag, an error code with its message, and an
 * ad-item click notice.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.AdResponse;

import java.util.List;

import www.jinke.com.library.base.IBaseView;

public interface BannerView extends IBaseView {

    void onError(String errorCode, String errorMsg);

    void getActivitiesStatus(boolean status);

    void getAdList(List<AdResponse> adList);

    void clickAdItem();

}
