/*
 * Callback through which the screen receives one library item's details.
 */
package com.bradedex.housekeeper.knowledge.view;

import com.bradedex.housekeeper.knowledge.bean.LibDetailsInfo;

public interface LibDetailsActivityView {
    void getDetailsDataOnNext(LibDetailsInfo result);
}
