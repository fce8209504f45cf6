/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a small working replacement written from the project's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the inflated custom layout so the caller can wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
