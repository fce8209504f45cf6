package hik.business.bbg.appportal.implentry;

import hik.business.bbg.appportal.entry.HomeLoadListener;
import hik.business.bbg.appportal.entry.IAppportalEntry;
import hik.business.bbg.appportal.implentry.home.HomeLoaderManager;

/** The portal's IAppportalEntry, declared in the manifest for HiModuleManager. */
public class AppportalEntry implements IAppportalEntry {
    @Override
    public void addHomeLoaderListener(HomeLoadListener listener) {
        HomeLoaderManager.getInstance().addHomeLoadListener(listener);
    }
}
