/*
 * Connects TakeFaceActivity's camera view and notice panel to its layout, and routes clicks on the
 * notice panel and its close icon to onViewClicked. The constructors find each required view by
 * id. unbind clears the fields and listeners, and it may run only once.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TakeFaceActivity_ViewBinding implements Unbinder {
    private TakeFaceActivity target;

    /**
     * These fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view2131299312;
    private View view2131298688;

    public TakeFaceActivity_ViewBinding(TakeFaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TakeFaceActivity_ViewBinding(final TakeFaceActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at once if the layout has no CameraView with this id.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
        // The notice panel is both a field and a click source; because of the click listener, taps
        // on it are handled here and ignored by onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'onViewClicked'");
        target.mLlNotice = Utils.castView(view, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
        view2131299312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close icon has no field in the activity; it is kept only here so its listener can be
        // cleared.
        view = Utils.findRequiredView(source, R.id.iv_closeNotice, "method 'onViewClicked'");
        view2131298688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TakeFaceActivity target = this.target;
        // A second unbind call throws instead of clearing the listeners again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cameraView = null;
        target.mLlNotice = null;

        // Removing the listeners stops the views from referring to the activity after unbind.
        view2131299312.setOnClickListener(null);
        view2131299312 = null;
        view2131298688.setOnClickListener(null);
        view2131298688 = null;
    }
}
