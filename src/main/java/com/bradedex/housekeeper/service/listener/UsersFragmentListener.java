package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.bean.OpenIdBean;

/**
 * UsersFragmentImpl.getLoginOut calls the getLoinOut pair, and getMapPoint calls the getMapPoint
 * pair; a success callback never receives null.
 */
public interface UsersFragmentListener {

    void getLoinOutOnNext(AppHandleInfo appHandleInfo);

    void getLoinOutOnError(String code, String msg);

    void getMapPointNext(OpenIdBean openIdBean);

    void getMapPointError(String code, String msg);

}
