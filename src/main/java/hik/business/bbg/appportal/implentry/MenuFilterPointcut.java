package hik.business.bbg.appportal.implentry;

import android.content.Context;

import java.util.List;

/**
 * What a module may provide (through HiModuleManager) to choose the menus the portal shows after a
 * login; without one the portal keeps the account's menus.
 */
public interface MenuFilterPointcut {

    void getMenuList(Context context, CallBack callBack);

    interface CallBack {
        void onSuccess(int code, List<String> menuKeyList);

        void onError(int code, String rawMsg);
    }
}
