/*
 * Stand-in for the Hik framework's module registry (hik.common.hi.framework, not served). The
 * modules are declared in the application's manifest meta-data:
 *   "hi.module.NAME.application" = the module's IHiApplicationDelegate class,
 *   "hi.module.NAME.menu"        = the module's IHiMenuDelegate class,
 *   "hi.module.NAME.menus"       = the module's menu keys, comma separated,
 *   "hi.interface.INTERFACE"     = the class that provides INTERFACE to other modules.
 */
package hik.common.hi.framework.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import hik.common.hi.framework.menu.interfaces.IHiMenuDelegate;
import hik.common.hi.framework.module.interfaces.IHiApplicationDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HiModuleManager {

    private static final HiModuleManager INSTANCE = new HiModuleManager();

    private Context context;
    private final Map<String, IHiApplicationDelegate> applicationDelegates = new LinkedHashMap<>();
    private final Map<String, IHiMenuDelegate> menuDelegates = new LinkedHashMap<>();
    private final Map<String, String> menuModules = new LinkedHashMap<>();
    private final Map<String, String> interfaces = new LinkedHashMap<>();

    public static HiModuleManager getInstance() {
        return INSTANCE;
    }

    /** Reads the declared modules once and calls each application delegate's onCreate. */
    synchronized void loadModules(Context application) {
        context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
        if (!applicationDelegates.isEmpty() || !menuDelegates.isEmpty()) {
            return;
        }
        Bundle meta = metaData();
        List<IHiApplicationDelegate> created = new ArrayList<>();
        for (String key : meta.keySet()) {
            String value = String.valueOf(meta.get(key));
            if (key.startsWith("hi.interface.")) {
                interfaces.put(key.substring("hi.interface.".length()), value);
            } else if (key.startsWith("hi.module.")) {
                String rest = key.substring("hi.module.".length());
                int dot = rest.lastIndexOf('.');
                if (dot < 0) {
                    continue;
                }
                String module = rest.substring(0, dot);
                switch (rest.substring(dot + 1)) {
                    case "application":
                        IHiApplicationDelegate delegate = newInstance(value);
                        if (delegate != null) {
                            applicationDelegates.put(module, delegate);
                            created.add(delegate);
                        }
                        break;
                    case "menu":
                        IHiMenuDelegate menu = newInstance(value);
                        if (menu != null) {
                            menuDelegates.put(module, menu);
                        }
                        break;
                    case "menus":
                        for (String menuKey : value.split(",")) {
                            if (!menuKey.trim().isEmpty()) {
                                menuModules.put(menuKey.trim(), module);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        for (IHiApplicationDelegate delegate : created) {
            delegate.onCreate();
        }
    }

    private Bundle metaData() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(String className) {
        try {
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            HiErrorManager.setLastError("hi.framework", 1, "module class not found: " + className);
            return null;
        }
    }

    public Context getApplicationContext() {
        if (context == null && HiFrameworkApplication.getInstance() != null) {
            context = HiFrameworkApplication.getInstance().getApplicationContext();
        }
        return context;
    }

    /** A new object of the class that some module declares for the interface, or null. */
    public <T> T getNewObjectWithInterface(Class<T> clazz) {
        if (context == null) {
            getApplicationContext();
        }
        String impl = interfaces.get(clazz.getName());
        if (impl == null && context != null && interfaces.isEmpty()) {
            Object declared = metaData().get("hi.interface." + clazz.getName());
            impl = declared == null ? null : declared.toString();
        }
        if (impl == null) {
            return null;
        }
        Object object = newInstance(impl);
        return clazz.isInstance(object) ? clazz.cast(object) : null;
    }

    /** The folder where a module keeps its files (pictures, recordings). */
    public String getCurrentModuleDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "module");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The module's private external folder, ending with a separator. */
    public String getCurrentModuleExternalPrivateDirectory(Context context) {
        return getCurrentModuleDirectory(context) + File.separator;
    }

    /** The module's own preferences. */
    public android.content.SharedPreferences getCurrentModuleSharePreference(Context context) {
        return context.getSharedPreferences("hi_module", Context.MODE_PRIVATE);
    }

    /** Hands a push message to every module's application delegate. */
    public void receiveRemoteNotification(boolean fromBackground, Map<String, String> message) {
        for (IHiApplicationDelegate delegate : applicationDelegates.values()) {
            delegate.receiveRemoteNotification(fromBackground, message);
        }
    }

    Map<String, IHiMenuDelegate> menuDelegates() {
        if (menuDelegates.isEmpty() && getApplicationContext() != null) {
            Bundle meta = metaData();
            for (String key : meta.keySet()) {
                if (key.startsWith("hi.module.") && key.endsWith(".menu")) {
                    IHiMenuDelegate menu = newInstance(String.valueOf(meta.get(key)));
                    if (menu != null) {
                        menuDelegates.put(key.substring(10, key.length() - 5), menu);
                    }
                } else if (key.startsWith("hi.module.") && key.endsWith(".menus")) {
                    for (String menuKey : String.valueOf(meta.get(key)).split(",")) {
                        menuModules.put(menuKey.trim(), key.substring(10, key.length() - 6));
                    }
                }
            }
        }
        return menuDelegates;
    }

    Map<String, String> menuModules() {
        menuDelegates();
        return menuModules;
    }
}
