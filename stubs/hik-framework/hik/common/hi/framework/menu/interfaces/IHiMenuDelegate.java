/*
 * Stand-in for the Hik framework's menu delegate interface (not served): a module opens and
 * builds the screens of its menu keys.
 */
package hik.common.hi.framework.menu.interfaces;

import android.content.Context;
import android.support.v4.app.Fragment;

public interface IHiMenuDelegate {
    boolean startMenuActivity(Context context, String menuKey);

    Fragment getMenuFragment(String menuKey);
}
