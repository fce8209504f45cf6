/*
 * The PictureDetail screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.detail.picture.detail;

import android.content.Context;

import hik.business.bbg.pephone.bean.PicturePatrolDetailBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPicture;

public class DefaultPictureDetailContractView implements PictureDetailContract.View {

    @Override
    public void onGetDetailSuccess(PicturePatrolDetailBean bean) {
    }

    @Override
    public void onGetDetailFail(String errorTip) {
    }

    @Override
    public void showWait(String text) {
    }

    @Override
    public void hideWait() {
    }

    @Override
    public Context getContext() {
        return null;
    }
}
