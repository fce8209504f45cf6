package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.CountXMListInfo;

/**
 * Callbacks for a CountXMListInfo result or its failure, reported as a code and message.
 */
public interface ProjectSelectionActivityListener {

    void getCountXMListonNext(CountXMListInfo countXMListInfo);

    void getCountXMListonError(String code, String msg);

}
