/*
 * A module's task that the portal runs when its home page loads (MainPortalActivity runs every
 * registered listener off the UI thread, and again on a reload).
 */
package hik.business.bbg.appportal.entry;

public interface HomeLoadListener {
    void SyncLoadData();
}
