/*
 * Groups MVP interfaces for unqualified-item feedback: the view gets the feedback list, each image
 * upload result, a bare submit signal and an error message.
 */
package com.bradedex.housekeeper.jzxj.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.jzxj.bean.FeedbackListBean;
import com.bradedex.housekeeper.jzxj.bean.SiteIdsBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.req.NewReq;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UnFeedbackContract {

    public interface Model {

    }
    public interface DataView extends BaseView {
        void getData(FeedbackListBean bean);

        void upImgNext(UplFileBean uplFileBean);

        void submitBackSuccess();

        void onError(String errmsg);
    }

    public interface Persenter {
        void upImage(List<LocalMedia> mFiles);

        void submitBack(NewReq mBean);

        void getData(List<SiteIdsBean> itemSiteId);

    }
}
