/*
 * Extends BaseView with a reply-word result, a no-argument error, and success and failure
 * callbacks for a file upload.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.saas.report.bean.ReplyWordBean;

public interface FinishFragmentView extends BaseView {
    void getNodeReply(ReplyWordBean baseEntry);
    void onError();

    void getFileUponSuccess();

    void getFileUponFailure(String message);
}
