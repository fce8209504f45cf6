/*
 * Holds one row of the "mine" list; type selects which nested holder the adapter reads, and the
 * other two stay unused.
 */
package hik.business.bbg.appportal.mine.adapter;

import android.view.View;

public class MineItem {
    public int type = 0;
    public static final int TYPE_USER_INFO = 1;//用户头像 姓名 ，地址
    public static final int TYPE_PORTAL_ITEM = 2;//Portal默认2个界面
    public static final int TYPE_MODULE_ITEM = 3;//我的界面扩展
    public UserItem userItem;
    public PortalItem portalItem;
    public ModuleItem moduleItem;
    public boolean firstGroupItem = false;

    /**
     * All three nested holders are always created, so the adapter can read any of them without a
     * null check, whatever the type.
     */
    public MineItem(int type) {
        this.type = type;
        userItem = new UserItem();
        portalItem = new PortalItem();
        moduleItem = new ModuleItem();
    }

    public static class ModuleItem {
        public View view;
        public String moduleName = "";
        public String menuKey = "";
    }

    public static class PortalItem {
        public int iconResId = 0;
        public String item_text = "";
        public boolean showRightIcon = true;
    }

    public static class UserItem {
        public String userName = "";
        public String address = "";
    }
}
