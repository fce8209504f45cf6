/*
 * Reads and toggles a fingerprint-login flag for each user in shared preferences, and sets a
 * SettingItem's right icon to the matching open or closed switch image. Both methods find the
 * current user from the stored "USER_NAME" value and only change the item's field, so the caller
 * must refresh the row itself.
 */
package hik.business.bbg.appportal.mine.setting;

import android.content.Context;

import hik.business.bbg.appportal.mine.setting.adapter.SettingItem;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.pephone.R;

public class FingerSetting {
    Context context;

    public FingerSetting(Context context) {
        this.context = context;
    }

    public void setSwitchImageRes(SettingItem item) {
        String user = SharedPreferencesUtil.getValue(context, "USER_NAME", "");
        // The key is the user name followed by "FINGER_LOGIN", so every user has a separate flag;
        // with no stored user the key is just "FINGER_LOGIN". A missing flag counts as off.
        boolean isOpen = SharedPreferencesUtil.getValue(context, user + "FINGER_LOGIN", false);
        LogUtil.d("设置前：user " + user);
        LogUtil.d("设置前：isOpen " + isOpen);

        if (isOpen) {
            item.portalItem.rightIconResId = R.mipmap.bbg_appportal_setting_switch_open;
        } else {
            item.portalItem.rightIconResId = R.mipmap.bbg_appportal_setting_switch_close;
        }
    }

    public void switchFinger(SettingItem item) {
        String user = SharedPreferencesUtil.getValue(context, "USER_NAME", "");
        boolean isOpen = SharedPreferencesUtil.getValue(context, user + "FINGER_LOGIN", false);
        // The stored value is inverted and written back before the icon is chosen, e.g. a stored
        // true becomes false and the closed icon is shown.
        isOpen = !isOpen;
        SharedPreferencesUtil.putValue(context, user + "FINGER_LOGIN", isOpen);
        if (isOpen) {
            item.portalItem.rightIconResId = R.mipmap.bbg_appportal_setting_switch_open;
        } else {
            item.portalItem.rightIconResId = R.mipmap.bbg_appportal_setting_switch_close;
        }
        LogUtil.d("修改后：user " + user);
        LogUtil.d("修改后：isOpen " + isOpen);
    }
}
