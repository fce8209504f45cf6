package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.RegisterProjectBean;

import java.util.ArrayList;

/**
 * Callbacks for a project list result and for setting an often-used project, each with its own
 * error callback.
 */
public interface RegisterFirmActivityListener {

    void getXMListonNext(RegisterProjectBean registerProjectBean);

    void getXMListonError(String code, String msg);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    void setOftenProject(ArrayList aopList);

    void setOftenProjectError(String code, String msg);

}
