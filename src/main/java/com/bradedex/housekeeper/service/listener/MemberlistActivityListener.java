package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.MemberListBean;

/**
 * Callbacks for a MemberListBean result or an error code and message; the "Menber" spelling must
 * match exactly.
 */
public interface MemberlistActivityListener {

    void getMenberListNext(MemberListBean memberListBean);

    void getMenberListError(String code, String msg);

}
