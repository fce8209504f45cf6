package hik.business.bbg.appportal.utils;

import hik.business.bbg.pephone.R;

public class MenuUtilsConfigDecorator {

    /** The tab icon of a module's menu (one icon for every module tab). */
    public static int getMenuTabImage(String menuKey) {
        return R.drawable.bbg_appportal_selector_tab_module;
    }
}
