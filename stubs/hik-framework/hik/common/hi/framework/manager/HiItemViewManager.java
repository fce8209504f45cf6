/*
 * Stand-in for the Hik framework's item-view registry (not served): the setting rows that modules
 * add to a host's settings screen. No module here declares any, so there are none.
 */
package hik.common.hi.framework.manager;

import android.content.Context;
import android.view.View;

import java.util.List;

public class HiItemViewManager {

    private static final HiItemViewManager INSTANCE = new HiItemViewManager();

    public static HiItemViewManager getInstance() {
        return INSTANCE;
    }

    public List<View> getSettingItemViewsOfModule(Context context, String moduleName, List<String> menuKeys) {
        return null;
    }
}
