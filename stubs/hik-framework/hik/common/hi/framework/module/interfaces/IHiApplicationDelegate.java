/*
 * Stand-in for the Hik framework's module application delegate (not served): the host calls it
 * with the application's life-cycle events and push messages.
 */
package hik.common.hi.framework.module.interfaces;

import android.content.res.Configuration;

import java.util.Map;

public interface IHiApplicationDelegate {
    void onCreate();

    void enterForeground();

    void enterBackground();

    void onConfigurationChanged(Configuration newConfig);

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);

    void receiveRemoteNotification(boolean fromBackground, Map<String, String> message);
}
