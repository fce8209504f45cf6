/*
 * Reads the portal's configuration from assets/appportal_config.json once; without the file
 * every part of it counts as empty (home tab, every login mode, no about text).
 */
package hik.business.bbg.appportal.config;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import hik.common.hi.framework.manager.HiModuleManager;

public class AssetConfig {

    private static APPPortalConfig config;

    public static synchronized APPPortalConfig getConfig() {
        if (config == null) {
            try (Reader reader = new InputStreamReader(HiModuleManager.getInstance().getApplicationContext()
                    .getAssets().open("appportal_config.json"), StandardCharsets.UTF_8)) {
                config = new Gson().fromJson(reader, APPPortalConfig.class);
            } catch (Exception e) {
                config = null;
            }
            if (config == null) {
                config = new APPPortalConfig();
            }
        }
        return config;
    }

    private static APPPortalConfig.Config part() {
        return getConfig().getConfig();
    }

    public static boolean isHomePageContentEmpty() {
        return part() == null || part().getHomePageContent() == null || part().getHomePageContent().isEmpty();
    }

    public static boolean isLoginModeEmpty() {
        return part() == null || part().getLoginMode() == null || part().getLoginMode().isEmpty();
    }

    public static boolean isAboutDescEmpty() {
        return part() == null || part().getAbout() == null || part().getAbout().getDesc() == null;
    }
}
