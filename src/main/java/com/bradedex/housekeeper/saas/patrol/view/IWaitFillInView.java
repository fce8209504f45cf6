/*
 * Callbacks for saving a task remark, with separate failure callbacks for general errors and for
 * the save.
 */
package com.bradedex.housekeeper.saas.patrol.view;

public interface IWaitFillInView {
    void onFailed(String code, String msg);
    void saveTaskRemark();
    void saveFailed(String code, String msg);
}
