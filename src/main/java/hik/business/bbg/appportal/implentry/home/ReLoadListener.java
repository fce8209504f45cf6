package hik.business.bbg.appportal.implentry.home;

import hik.business.bbg.appportal.entry.HomeLoadListener;

/** Runs a module's home task again while the portal's home is open. */
public interface ReLoadListener {
    void reload(HomeLoadListener listener);
}
