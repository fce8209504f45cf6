/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.image;

import android.content.Context;

import hik.business.bbg.pephone.bean.ImageCenterBean;
import hik.business.bbg.pephone.bean.OrgTreeNode;
import hik.business.bbg.pephone.bean.Scene;

import java.util.List;

public class DefaultImageContractView implements ImageContract.View {

    @Override
    public void onGetEntitySuccess(OrgTreeNode orgTreeNode) {
    }

    @Override
    public void onGetEntityFail(String errorDesc) {
    }

    @Override
    public void onGetPageSuccess(List<ImageCenterBean> data, boolean hasSrcImg, int total) {
    }

    @Override
    public void onGetPageFail(String errorDesc) {
    }

    @Override
    public void onGetSceneListSuccess(List<Scene> data) {
    }

    @Override
    public void onGetSceneListFail(String errorDesc) {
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
