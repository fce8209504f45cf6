package hik.business.bbg.appportal.mine.setting.adapter;

import android.view.View;

/** A row of the settings: the portal's own (type 1: id, icon, text, switch icon) or a module's view (type 3). */
public class SettingItem {

    public int type;
    public boolean firstGroupItem = false;
    public PortalItem portalItem = new PortalItem();
    public ModuleItem moduleItem = new ModuleItem();

    public SettingItem(int type) {
        this.type = type;
    }

    public static class PortalItem {
        public int itemId;
        public int itemIconResId;
        public String itemText = "";
        public int rightIconResId;
    }

    public static class ModuleItem {
        public View view;
        public String moduleName = "";
        public String menuKey = "";
    }
}
