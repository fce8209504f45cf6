/*
 * Binds the handover-start screen's scanner preview, viewfinder overlay and two labels into the
 * activity's fields, and sends clicks on the start view to the activity's handler. The constructor
 * finds every view under one root and wires the listener, and unbind must later run exactly once
 * to drop those references.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.handoverroom.ui.widget.zxing.view.ViewfinderView;

public class BeganHandoverRoomActivity_ViewBinding implements Unbinder {
    private BeganHandoverRoomActivity target;

    private View beganHandoverRoomView;

    public BeganHandoverRoomActivity_ViewBinding(BeganHandoverRoomActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BeganHandoverRoomActivity_ViewBinding(final BeganHandoverRoomActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // only names the member in that error message.
        target.beganHandoverRoomViewfinder = Utils.findRequiredViewAsType(source, R.id.began_handover_room_viewfinder, "field 'beganHandoverRoomViewfinder'", ViewfinderView.class);
        target.beganHandoverRoomScanner = Utils.findRequiredViewAsType(source, R.id.began_handover_room_scanner, "field 'beganHandoverRoomScanner'", SurfaceView.class);
        target.handoverRoomProject = Utils.findRequiredViewAsType(source, R.id.handover_room_project, "field 'handoverRoomProject'", TextView.class);
        target.handoverRoomSequence = Utils.findRequiredViewAsType(source, R.id.handover_room_sequence, "field 'handoverRoomSequence'", TextView.class);
        view = Utils.findRequiredView(source, R.id.began_handover_room, "method 'beganHandoverRoomOnClickListener'");
        // Keeps the clicked view so that unbind can remove its listener, which holds a reference
        // to the activity.
        beganHandoverRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.beganHandoverRoomOnClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BeganHandoverRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.beganHandoverRoomViewfinder = null;
        target.beganHandoverRoomScanner = null;
        target.handoverRoomProject = null;
        target.handoverRoomSequence = null;

        beganHandoverRoomView.setOnClickListener(null);
        beganHandoverRoomView = null;
    }
}
