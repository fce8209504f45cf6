/*
 * The portal's configuration file (assets/appportal_config.json): home tabs, login modes, about text.
 */
package hik.business.bbg.appportal.config;

import java.util.List;

public class APPPortalConfig {

    private Config config;

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private List<String> homePageContent;
        private List<String> loginMode;
        private About about;

        public List<String> getHomePageContent() {
            return homePageContent;
        }

        public List<String> getLoginMode() {
            return loginMode;
        }

        public About getAbout() {
            return about;
        }
    }

    public static class About {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
