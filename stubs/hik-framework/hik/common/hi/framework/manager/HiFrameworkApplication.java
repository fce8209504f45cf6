/*
 * Stand-in for the Hik mobile framework's Application (hik.common.hi.framework, not served): the
 * host that Hik modules run in. onCreate keeps the instance and lets HiModuleManager create the
 * modules that the manifest declares and call their application delegates.
 */
package hik.common.hi.framework.manager;

import android.app.Application;

public class HiFrameworkApplication extends Application {

    private static HiFrameworkApplication instance;

    public static HiFrameworkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HiModuleManager.getInstance().loadModules(this);
    }
}
