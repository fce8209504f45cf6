/*
 * The view side of the module's MVP screens: a wait dialog and the context the presenter reads.
 */
package hik.business.bbg.pephone.mvp;

import android.content.Context;

public interface BaseView {

    void showWait(String text);

    void hideWait();

    Context getContext();
}
