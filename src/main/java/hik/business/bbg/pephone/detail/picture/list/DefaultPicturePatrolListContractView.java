/*
 * The PicturePatrolList screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.detail.picture.list;

import android.content.Context;

import hik.business.bbg.pephone.bean.PicturePatrolListBean;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailPictureList;

import java.util.List;

public class DefaultPicturePatrolListContractView implements PicturePatrolListContract.View {

    @Override
    public void onGetListSuccess(List<PicturePatrolListBean> list, boolean hasNext) {
    }

    @Override
    public void onGetListFail(String errorTip) {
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
