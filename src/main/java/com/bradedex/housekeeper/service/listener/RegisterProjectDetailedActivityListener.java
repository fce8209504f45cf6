package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.RegisterProjectBean;

import java.util.ArrayList;

/**
 * Callbacks for a project list result and for setting an often-used project, each paired with an
 * error callback.
 */
public interface RegisterProjectDetailedActivityListener {

    void getXMListonNext(RegisterProjectBean registerProjectBean);

    void getXMListonError(String code, String msg);

    /**
     * The raw ArrayList parameter leaves the element type unchecked at compile time.
     */
    void setOftenProject(ArrayList aopList);

    void setOftenProjectError(String code, String msg);


}
