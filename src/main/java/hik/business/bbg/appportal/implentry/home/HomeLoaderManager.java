/*
 * The modules' home tasks (HomeLoadListener, run when the portal's home loads; a task registered
 * again is run again through the home's ReLoadListener) and their pull-to-refresh tasks (run on a
 * pull of the home page, which ends when the tasks end or one tells refreshComplete).
 */
package hik.business.bbg.appportal.implentry.home;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import hik.business.bbg.appportal.assembly.IRefreshEntry;
import hik.business.bbg.appportal.entry.HomeLoadListener;

public class HomeLoaderManager {

    private static final HomeLoaderManager INSTANCE = new HomeLoaderManager();

    private final List<HomeLoadListener> homeLoadListeners = new CopyOnWriteArrayList<>();
    private final List<IRefreshEntry.RefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private ReLoadListener reloadListener;
    private Runnable refreshCompleteListener;

    public static HomeLoaderManager getInstance() {
        return INSTANCE;
    }

    public List<HomeLoadListener> getHomeLoadListener() {
        return homeLoadListeners;
    }

    public void addHomeLoadListener(HomeLoadListener listener) {
        if (!homeLoadListeners.contains(listener)) {
            homeLoadListeners.add(listener);
        } else if (reloadListener != null) {
            reloadListener.reload(listener);
        }
    }

    public void setReloadListener(ReLoadListener listener) {
        reloadListener = listener;
    }

    public void addRefreshListener(IRefreshEntry.RefreshListener listener) {
        refreshListeners.add(listener);
    }

    public List<IRefreshEntry.RefreshListener> getRefreshListeners() {
        return refreshListeners;
    }

    public void setRefreshCompleteListener(Runnable listener) {
        refreshCompleteListener = listener;
    }

    public void refreshComplete() {
        if (refreshCompleteListener != null) {
            refreshCompleteListener.run();
        }
    }
}
