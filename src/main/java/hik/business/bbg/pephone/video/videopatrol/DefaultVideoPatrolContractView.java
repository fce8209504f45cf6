/*
 * Implements every VideoPatrolContract.View callback as a no-op, so a presenter can call back into
 * it without reaching a real screen.
 */
package hik.business.bbg.pephone.video.videopatrol;

import android.content.Context;

import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.RootNode;

/**
 * description：实时预览-一级默认页面-VideoPatrolContract.View
 */
class DefaultVideoPatrolContractView implements VideoPatrolContract.View {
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
    public void collectFail(String msg) {
        //Nothing
    }

    @Override
    public void collectSuccess() {
        //Nothing
    }

    @Override
    public void onSignRecentPlaySuccess() {
        //Nothing
    }

    @Override
    public void obtainRootSuccess(RootNode rootNode) {
        //Nothing
    }

    @Override
    public void obtainRootError(String msg) {
        //Nothing
    }

    @Override
    public void obtainCommunitySuccess(EntityWithPath entityWithPath) {
        //Nothing
    }

    @Override
    public void obtainCommunityError(String msg) {
        //Nothing
    }
}
