/*
 * The menus HiMenuManager holds, seen by module: a menu key's module and each module's keys.
 */
package hik.business.bbg.appportal.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import hik.common.hi.framework.manager.HiMenuManager;

public class MenuUtils {

    /** The module that declares the menu key, or null. */
    public static String getModuleName(String menuKey) {
        return HiMenuManager.getInstance().getModuleName(menuKey);
    }

    /** A modifiable copy of the menu keys. */
    public static List<String> getMenuKey(List<String> menuArray) {
        return menuArray == null ? new ArrayList<>() : new ArrayList<>(menuArray);
    }

    /** The held menu keys, grouped by module in their order. */
    public static Map<String, List<String>> getMenuKeyListOfModule() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String key : HiMenuManager.getInstance().getMenuArray()) {
            String module = getModuleName(key);
            if (module != null) {
                map.computeIfAbsent(module, m -> new ArrayList<>()).add(key);
            }
        }
        return map;
    }
}
