/*
 * Callback through which the screen receives the scene page data.
 */
package com.bradedex.housekeeper.knowledge.view;

import com.bradedex.housekeeper.knowledge.bean.LibAllInfo;

public interface LibAllActivityView {
    void getScenePageOnNext(LibAllInfo getScenePage);
}
