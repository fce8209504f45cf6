/*
 * Connects the activity's annotated fields and its submit click handler to views in the layout.
 * The constructor looks up each view by id and stores it in the activity's fields, and
 * findRequiredView throws when an id is missing from the layout. unbind reverses this, after which
 * the activity's view fields are null.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManoeuvreTotalAllocationsActivity_ViewBinding implements Unbinder {
    private ManoeuvreTotalAllocationsActivity target;

    /**
     * Kept so that unbind can remove the click listener from the submit view.
     */
    private View view7f0913bc;

    public ManoeuvreTotalAllocationsActivity_ViewBinding(ManoeuvreTotalAllocationsActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public ManoeuvreTotalAllocationsActivity_ViewBinding(final ManoeuvreTotalAllocationsActivity target, View source) {
        this.target = target;

        View view;
        target.listViewAllocation = Utils.findRequiredViewAsType(source, R.id.list_view_allocation, "field 'listViewAllocation'", ListView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view7f0913bc = view;
        // DebouncingOnClickListener drops clicks that arrive before the first click's re-enable
        // has run on the main thread. A quick double tap therefore calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
        target.text_minutelarge = Utils.findRequiredViewAsType(source, R.id.minutelarge, "field 'text_minutelarge'", TextView.class);
        target.text_minutesmall = Utils.findRequiredViewAsType(source, R.id.minutesmall, "field 'text_minutesmall'", TextView.class);
        target.text_secondlarge = Utils.findRequiredViewAsType(source, R.id.secondlarge, "field 'text_secondlarge'", TextView.class);
        target.text_secondsmall = Utils.findRequiredViewAsType(source, R.id.secondsmall, "field 'text_secondsmall'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ManoeuvreTotalAllocationsActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listViewAllocation = null;
        target.note = null;
        target.submit = null;
        target.imgWarning = null;
        target.text_minutelarge = null;
        target.text_minutesmall = null;
        target.text_secondlarge = null;
        target.text_secondsmall = null;
        target.time = null;

        view7f0913bc.setOnClickListener(null);
        view7f0913bc = null;

    }
}
