/*
 * Binds the handover-end screen's list into the activity and sends clicks on the finish view to
 * its handler through a debouncing listener. The finish view is kept so that unbind can detach
 * that listener, which captures the activity, before the references are dropped.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.handoverroom.ui.widget.CustomListView;

public class EndHandoverRoomActivity_ViewBinding implements Unbinder {
    private EndHandoverRoomActivity target;

    private View finishHandoverRoomView;

    public EndHandoverRoomActivity_ViewBinding(EndHandoverRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EndHandoverRoomActivity_ViewBinding(final EndHandoverRoomActivity target, View source) {
        this.target = target;

        View view;
        // Throws during construction if the layout lacks this id or if the view is not a
        // CustomListView.
        target.endHandoverRoomList = Utils.findRequiredViewAsType(source, R.id.end_handover_room_list, "field 'endHandoverRoomList'", CustomListView.class);
        view = Utils.findRequiredView(source, R.id.finish_handover_room, "method 'endHandoverRoomOnClickListener'");
        finishHandoverRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.endHandoverRoomOnClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EndHandoverRoomActivity target = this.target;
        // A second call stops here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endHandoverRoomList = null;

        finishHandoverRoomView.setOnClickListener(null);
        finishHandoverRoomView = null;
    }
}
