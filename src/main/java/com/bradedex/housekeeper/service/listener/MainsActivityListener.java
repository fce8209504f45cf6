/*
 * Callbacks for a scene page result or its error, plus onBackPunchCard and a general onError with
 * a code.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.ScenePageInfo;

public interface MainsActivityListener {

    void getAllScenePageonNext(ScenePageInfo scenePageInfo);

    void getAllScenePageonError(String code, String msg);

    void onBackPunchCard();

    void onError(String code, String msg);

}
