/*
 * Implements every EntitySelectContract.View callback as a no-op, so a presenter can call back into it
 * without reaching a real screen.
 */
package hik.business.bbg.pephone.video.entityselect;

import android.content.Context;

import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.RootNode;

import java.util.List;

class DefaultEntitySelectContractView implements EntitySelectContract.View {
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showWait(String msg) {
        //Nothing
    }

    @Override
    public void hideWait() {
        //Nothing
    }

    @Override
    public void onGetEntitiesSuccess(List<EntityWithPath> entityList) {
        //Nothing
    }

    @Override
    public void onGetEititiesFail(String errorMsg) {
        //Nothing
    }

    @Override
    public void onGetRootNodeSuccess(RootNode rootNode) {
        //Nothing
    }

    @Override
    public void onGetRootNodeFail(String errorMsg) {
        //Nothing
    }
}
