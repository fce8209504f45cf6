/*
 * Taps on a TitleBar: the left view, the right view, the title.
 */
package www.jinke.com.library.widget.titlebar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onRightClick(View v);

    void onTitleClick(View v);
}
