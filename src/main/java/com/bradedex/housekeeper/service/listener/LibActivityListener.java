/*
 * Callbacks for a KnowledgeInfo result or an error code and message.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.KnowledgeInfo;

public interface LibActivityListener {

    void getLoreonNext(KnowledgeInfo knowledgeInfo);

    void getLoreonError(String code, String msg);

}
