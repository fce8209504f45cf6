/*
 * Connects FirstAcceptActivity to its layout using ButterKnife. Each annotated field is filled
 * with the view found by its id, and the signature and submit views route clicks to target.OnClick
 * through DebouncingOnClickListener. unbind clears every field and detaches both listeners, and a
 * second call throws.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

public class FirstAcceptActivity_ViewBinding implements Unbinder {
    private FirstAcceptActivity target;

    /**
     * Keeps the submit view so unbind can remove its listener.
     */
    private View view2131301106;

    /**
     * Keeps the signature view so unbind can remove its listener.
     */
    private View view2131301308;

    public FirstAcceptActivity_ViewBinding(FirstAcceptActivity target) {
        // Looks the views up under the window's decor view, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public FirstAcceptActivity_ViewBinding(final FirstAcceptActivity target, View source) {
        this.target = target;

        View view;
        target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.roomno = Utils.findRequiredViewAsType(source, R.id.roomno, "field 'roomno'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        target.ownerMobile = Utils.findRequiredViewAsType(source, R.id.owner_mobile, "field 'ownerMobile'", TextView.class);
        target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // Fails with the quoted description when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.signature, "field 'signature' and method 'OnClick'");
        target.signature = Utils.castView(view, R.id.signature, "field 'signature'", TextView.class);
        view2131301308 = view;
        // Debouncing means a rapid double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view2131301106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.img_signature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'img_signature'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyListView.class);
    }

    @Override
    public void unbind() {
        FirstAcceptActivity target = this.target;
        // Clearing target first makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_rl = null;
        target.bottom = null;
        target.projectName = null;
        target.roomno = null;
        target.ownerName = null;
        target.ownerMobile = null;
        target.classify = null;
        target.time = null;
        target.signature = null;
        target.submit = null;
        target.img_signature = null;
        target.view = null;
        target.recyclerView = null;

        // Removing the listeners drops their reference to the activity.
        view2131301308.setOnClickListener(null);
        view2131301308 = null;
        view2131301106.setOnClickListener(null);
        view2131301106 = null;
    }
}
