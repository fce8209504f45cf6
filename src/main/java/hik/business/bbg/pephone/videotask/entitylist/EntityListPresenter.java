/* The screen asks its presenter for nothing: it is handed all it shows. */
package hik.business.bbg.pephone.videotask.entitylist;

import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class EntityListPresenter extends BasePresenterImpl<EntityListContract.View> implements EntityListContract.Presenter {

    @Override
    public EntityListContract.View setView() {
        return new DefaultEntityListContractView();
    }
}
