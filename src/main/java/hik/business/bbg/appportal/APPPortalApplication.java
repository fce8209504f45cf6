/*
 * The portal's Application: the Hik framework host (its modules come from the manifest's
 * meta-data), with the portal's UPM client and the listener of the modules' tab badges.
 */
package hik.business.bbg.appportal;

import com.blankj.utilcode.util.Utils;

import hik.business.bbg.appportal.event.MessageBadgeListener;
import hik.business.bbg.appportal.login.UPMControl;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;

public class APPPortalApplication extends HiFrameworkApplication {

    private static APPPortalApplication instance;
    private static UPMDataSource upmControl;
    private MessageBadgeListener messageBadgeListener;

    public static APPPortalApplication getInstance() {
        return instance;
    }

    public static synchronized UPMDataSource getUPMControl() {
        if (upmControl == null) {
            upmControl = new UPMControl(UPMDataSourceInjection.provideDataSourceFactory());
        }
        return upmControl;
    }

    @Override
    public void onCreate() {
        instance = this;
        Utils.init(this);
        super.onCreate();
    }

    public void setMessageBadgeListener(MessageBadgeListener listener) {
        messageBadgeListener = listener;
    }

    /** A module's new badge for one of its menus, handed to the main portal's tabs. */
    public void onReceiveMessageBadge(String menuKey, String badge) {
        if (messageBadgeListener != null) {
            messageBadgeListener.onReceiveMessageBadge(menuKey, badge);
        }
    }
}
