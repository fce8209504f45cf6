package hik.business.bbg.appportal.main.tab;

import android.view.View;

/** A bottom tab of the main portal: a portal tab (type 1: home, mine) or a module's menu (type 2). */
public class TabItem {

    public int type;
    public int layoutId;
    public View view;
    public PortalItem portalItem = new PortalItem();
    public ModuleItem moduleItem = new ModuleItem();

    public TabItem(int type) {
        this.type = type;
    }

    public static class PortalItem {
        public String text = "";
        public int iconResId;
    }

    public static class ModuleItem {
        public String menuKey = "";
        public int menuTabImage;
    }
}
