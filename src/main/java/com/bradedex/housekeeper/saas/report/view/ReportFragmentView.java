/*
 * Extends BaseView with a reply-word result, a no-argument error, and upload success and failure
 * callbacks.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.saas.report.bean.ReplyWordBean;

public interface ReportFragmentView extends BaseView {
    void getNodeReply(ReplyWordBean baseEntry);
    void onError();

   void getUpFileonSuccess();

    void getUpFileonFailure(String message);
}
