/*
 * Sets a SettingItem's right icon from a single app-wide push flag; it only reads the flag and
 * never changes it.
 */
package hik.business.bbg.appportal.mine.setting;

import android.content.Context;

import hik.business.bbg.appportal.mine.setting.adapter.SettingItem;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.pephone.R;

public class NotifySetting {
    Context context;

    public NotifySetting(Context context) {
        this.context = context;
    }

    public void setSwitchImageRes(SettingItem item) {
        // A missing "PUSH_SWITCH" value counts as off and shows the closed switch icon.
        boolean isOpen = SharedPreferencesUtil.getValue(context, "PUSH_SWITCH", false);
        if (isOpen) {
            item.portalItem.rightIconResId = R.mipmap.bbg_appportal_setting_switch_open;
        } else {
            item.portalItem.rightIconResId = R.mipmap.bbg_appportal_setting_switch_close;
        }
    }
}
