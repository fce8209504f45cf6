package hik.business.bbg.pephone.videotask.entitylist;

import android.content.Context;

public class DefaultEntityListContractView implements EntityListContract.View {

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
