/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.image.singletask.detail;

import android.content.Context;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;

import java.util.List;

public class DefaultImageSingleTaskDetailContractView implements ImageSingleTaskDetailContract.View {

    @Override
    public void onImageTaskDetailListSuccess(List<PatrolStatisticsBean> list, boolean hasMore) {
    }

    @Override
    public void onImageTaskDetailListError(String message) {
    }

    @Override
    public void obtainRootNodeSuccess(RootNode rootNode) {
    }

    @Override
    public void obtainRootNodeError(String message) {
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
