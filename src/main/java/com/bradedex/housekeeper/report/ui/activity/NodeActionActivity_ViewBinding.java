/*
 * ButterKnife binding for NodeActionActivity. It finds the node container, the save button and the
 * loading layout in the given root and sends save clicks to onViewClicked. unbind clears those
 * three fields and the listener. If any id is missing or has the wrong type, the constructor
 * throws.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class NodeActionActivity_ViewBinding implements Unbinder {
    private NodeActionActivity target;

    /**
     * Kept only so that unbind can remove the save listener.
     */
    private View viewSave;

    public NodeActionActivity_ViewBinding(NodeActionActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NodeActionActivity_ViewBinding(final NodeActionActivity target, View source) {
        this.target = target;

        View view;
        target.llNodeAction = Utils.findRequiredViewAsType(source, R.id.ll_node_action, "field 'llNodeAction'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the handler with no arguments, since save is the only clickable view bound
                // here.
                target.onViewClicked();
            }
        });
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        NodeActionActivity target = this.target;
        // Because the first call clears target, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNodeAction = null;
        target.save = null;
        target.loadLayout = null;

        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
