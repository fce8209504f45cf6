/*
 * What the portal offers other modules (obtained through HiModuleManager.getNewObjectWithInterface):
 * a module registers the task that runs when the portal's home page loads.
 */
package hik.business.bbg.appportal.entry;

public interface IAppportalEntry {
    void addHomeLoaderListener(HomeLoadListener listener);
}
