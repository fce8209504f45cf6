package hik.business.bbg.pephone.search.entitysearch;

import android.content.Context;

import hik.business.bbg.pephone.bean.PephoneRegionBean;
import hik.business.bbg.pephone.bean.RootNode;

import java.util.List;

public class DefaultEntitySearchContractView implements EntitySearchContract.View {

    @Override
    public void onGetRootNodeSuccess(RootNode rootNode) {
    }

    @Override
    public void onGetRootNodeFail(String msg) {
    }

    @Override
    public void onGetEntitiesSuccess(List<PephoneRegionBean> pephoneRegionBeans) {
    }

    @Override
    public void onGetEititiesFail(String msg) {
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
