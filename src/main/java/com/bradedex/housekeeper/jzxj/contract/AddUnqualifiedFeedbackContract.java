/*
 * Groups the MVP interfaces for adding an unqualified feedback. Only the view has callbacks: one
 * for the project list, one after a successful submit and one after an image upload.
 */
package com.bradedex.housekeeper.jzxj.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.jzxj.bean.AddSuccessBean;
import com.bradedex.housekeeper.jzxj.bean.ProjectBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.req.InsertBackReq;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AddUnqualifiedFeedbackContract {
    public interface Model {

    }
    public interface DataView extends BaseView {
        void getProject(ProjectBean bean);

        void submitBackSuccess(AddSuccessBean addSuccessBean);

        void upImgNext(UplFileBean uplFileBean);
    }

    public interface Persenter {
        void upImage(List<LocalMedia> mFiles);

        void submitBack(InsertBackReq mBean);

    }
}
