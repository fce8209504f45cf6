/*
 * Callback through which the screen receives the loaded knowledge data.
 */
package com.bradedex.housekeeper.knowledge.view;

import com.bradedex.housekeeper.knowledge.bean.KnowledgeInfo;

public interface LibActivityView {
    void getLoreOnNext(KnowledgeInfo result);
}
