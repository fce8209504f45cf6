/*
 * Stores a per-user flag in the current module's shared preferences that says whether the
 * full-screen PTZ hint should still be shown. A lazily created shared instance gives access to it.
 */
package hik.business.ebg.video;

import android.content.SharedPreferences;

import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.hi.framework.manager.HiModuleManager;

/**
 * 当前模块共享首选项帮助类
 */
public class ModuleSharedPreference {

  private SharedPreferences sp;
  /**
   * volatile lets the double-checked locking in getInstance hand other threads a fully built
   * object.
   */
  private static volatile ModuleSharedPreference instance;

  public static ModuleSharedPreference getInstance() {
    if (instance == null) {
      synchronized (ModuleSharedPreference.class) {
        if (instance == null) {
          instance = new ModuleSharedPreference();
        }
      }
    }
    return instance;
  }

  public ModuleSharedPreference() {
    sp = HiModuleManager.getInstance()
            .getCurrentModuleSharePreference(HiFrameworkApplication.getInstance().getApplicationContext());
  }

  private static final String KEY_PTZ_HORIZONTAL_FIRST_DISPLAY = "key_ptz_horizontal_first_display";

  /**
   * 是否全屏-首次显示云台指示
   */
  public boolean isPTZHorizontalFirstDisplay() {
    String username = getUsername();
    // Defaults to true, so a user with no stored value sees the hint. The key is the prefix plus
    // the account's user index code, giving each account its own flag.
    return sp.getBoolean(KEY_PTZ_HORIZONTAL_FIRST_DISPLAY + username, true);
  }

  /**
   * 设置是否全屏-首次显示云台指示
   */
  public void setPTZHorizontalFirstDisplay(boolean isFirstDisplay) {
    String username = getUsername();
    // apply() updates the in-memory value at once and writes to disk in the background.
    sp.edit().putBoolean(KEY_PTZ_HORIZONTAL_FIRST_DISPLAY + username, isFirstDisplay).apply();
  }

  private String getUsername() {
    HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
    return account != null ? account.getUserIndexCode() : "";
  }
}
