/*
 * On Android 7.0 (API 24) and later, this popup window resizes itself just before it is shown as a
 * drop-down. Its height is set so that it runs from the anchor's bottom edge to the bottom of the
 * screen. Whether the navigation bar height is also taken off depends on whether the visible
 * frame, status bar and navigation bar together add up to the full screen height. Each measurement
 * is logged before the decision.
 */
package hik.business.bbg.pephone.commonlib.widget.popup;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gxlog.GLog;

public class AppCompatPopupWindow extends PopupWindow {

    public AppCompatPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Below API 24 the height passed to the constructor is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // The anchor's bottom edge in screen coordinates is where the popup's space begins.
            anchor.getGlobalVisibleRect(rect);
            Rect visibleFrameRect = new Rect();
            anchor.getWindowVisibleDisplayFrame(visibleFrameRect);
            GLog.i("AppCompatPopupWindow","windowVisibleHeight: "+visibleFrameRect.height());
            GLog.i("AppCompatPopupWindow","statusBarHeight: "+BarUtils.getStatusBarHeight());
            GLog.i("AppCompatPopupWindow","navBarHeight: "+BarUtils.getNavBarHeight());
            GLog.i("AppCompatPopupWindow","heightPixels: "+anchor.getResources().getDisplayMetrics().heightPixels);
            GLog.i("AppCompatPopupWindow","rect: "+rect);
            GLog.i("AppCompatPopupWindow","ScreenHeight: "+ScreenUtils.getScreenHeight());
            // The sum matches when the navigation bar takes up part of the screen height. For
            // example, with screen 2000, visible 1800, status 80 and nav 120, the sum is 2000.
            // With an anchor bottom of 300, the height becomes 2000 - 300 - 120 = 1580; otherwise
            // it would be 1700.
            if (ScreenUtils.getScreenHeight() == visibleFrameRect.height()+BarUtils.getStatusBarHeight()+BarUtils.getNavBarHeight()){
                setHeight(ScreenUtils.getScreenHeight() - rect.bottom -BarUtils.getNavBarHeight());
            }else {
                setHeight(ScreenUtils.getScreenHeight() - rect.bottom );
            }
        }
        super.showAsDropDown(anchor);
    }
}
