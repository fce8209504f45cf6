/*
 * Stand-in for the Hik framework's menu registry (hik.common.hi.framework, not served): the menus
 * are the keys that the modules declare (see HiModuleManager); each key's screen comes from its
 * module's IHiMenuDelegate.
 */
package hik.common.hi.framework.manager;

import android.content.Context;
import android.support.v4.app.Fragment;

import hik.common.hi.framework.menu.interfaces.IHiMenuDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HiMenuManager {

    private static final HiMenuManager INSTANCE = new HiMenuManager();

    private final List<String> menus = new ArrayList<>();

    public static HiMenuManager getInstance() {
        return INSTANCE;
    }

    /** Loads every declared menu key, in declaration order. */
    public synchronized void loadMenus() {
        menus.clear();
        menus.addAll(HiModuleManager.getInstance().menuModules().keySet());
    }

    public synchronized List<String> getMenuArray() {
        return new ArrayList<>(menus);
    }

    /** Keeps only the given keys that are declared, in the given order. */
    public synchronized void filterMenusWithOrderedMenuKeys(List<String> orderedMenuKeys) {
        Map<String, String> declared = HiModuleManager.getInstance().menuModules();
        menus.clear();
        if (orderedMenuKeys == null) {
            return;
        }
        for (String key : orderedMenuKeys) {
            if (declared.containsKey(key) && !menus.contains(key)) {
                menus.add(key);
            }
        }
    }

    private IHiMenuDelegate delegate(String menuKey) {
        String module = HiModuleManager.getInstance().menuModules().get(menuKey);
        return module == null ? null : HiModuleManager.getInstance().menuDelegates().get(module);
    }

    /** The module that declares the menu key, or null. */
    public String getModuleName(String menuKey) {
        return HiModuleManager.getInstance().menuModules().get(menuKey);
    }

    public Fragment getMenuFragment(String menuKey) {
        IHiMenuDelegate delegate = delegate(menuKey);
        return delegate == null ? null : delegate.getMenuFragment(menuKey);
    }

    public boolean startMenuActivity(Context context, String menuKey) {
        IHiMenuDelegate delegate = delegate(menuKey);
        return delegate != null && delegate.startMenuActivity(context, menuKey);
    }
}
