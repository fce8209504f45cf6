package hik.business.bbg.appportal.implentry;

import hik.business.bbg.appportal.assembly.IRefreshEntry;
import hik.business.bbg.appportal.implentry.home.HomeLoaderManager;

/** The portal's IRefreshEntry, declared in the manifest for HiModuleManager. */
public class RefreshEntry implements IRefreshEntry {
    @Override
    public void addRefreshListener(RefreshListener listener) {
        HomeLoaderManager.getInstance().addRefreshListener(listener);
    }

    @Override
    public void refreshComplete() {
        HomeLoaderManager.getInstance().refreshComplete();
    }
}
