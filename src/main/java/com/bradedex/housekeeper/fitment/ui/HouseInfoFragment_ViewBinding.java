/*
 * Connects the fragment's ll_all_build view to onViewClicked through a debouncing click listener.
 * unbind removes that listener and drops the target. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HouseInfoFragment_ViewBinding implements Unbinder {
    private HouseInfoFragment target;

    /**
     * Kept so that unbind can detach the listener from the same view.
     */
    private View view7f090b72;

    @UiThread
    public HouseInfoFragment_ViewBinding(final HouseInfoFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the source has no view with this id; the text is used in that error message.
        view = Utils.findRequiredView(source, R.id.ll_all_build, "method 'onViewClicked'");
        view7f090b72 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f090b72.setOnClickListener(null);
        view7f090b72 = null;
    }
}
