/*
 * The portal home's pull-to-refresh as offered to other modules (obtained through
 * HiModuleManager.getNewObjectWithInterface): a module adds what runs on a refresh and tells the
 * portal when its refresh has ended.
 */
package hik.business.bbg.appportal.assembly;

public interface IRefreshEntry {

    void addRefreshListener(RefreshListener listener);

    void refreshComplete();

    interface RefreshListener {
        void onRefresh();
    }
}
