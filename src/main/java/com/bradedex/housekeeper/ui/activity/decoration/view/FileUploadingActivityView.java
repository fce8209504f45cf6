/*
 * Screen-side counterpart of the upload callbacks; the presenter forwards each listener call to
 * the matching method here after hiding the loading indicator from BaseView.
 */
package com.bradedex.housekeeper.ui.activity.decoration.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.DecorationLineBean;

public interface FileUploadingActivityView extends BaseView {

    void getUpFileOnSuccess(DecorationLineBean selfCheckingBean,String error);

    void getUpFileShowToast(String errmsg);

    void getUpFileShowOnFailure(String message);
}
