/*
 * The DetailList screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.detail.list;

import android.content.Context;

import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.RootNode;

import java.util.List;

public class DefaultDetailListContractView implements DetailListContract.View {

    @Override
    public void onGetRootNodeSuccess(RootNode rootNode) {
    }

    @Override
    public void onGetRootNodeFail(String error) {
    }

    @Override
    public void onGetDetailRecordListSuccess(List<DetailRecordListBean> list, boolean nextPage) {
    }

    @Override
    public void onGetDetailRecordListFail(String error) {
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
