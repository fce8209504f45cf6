/*
 * ButterKnife binder for FeedbackActivity. The constructor looks up each annotated view by id
 * under the source view, stores it in the matching field and attaches a debounced click listener
 * to the submit view that calls target.onClick. unbind reverses all of this and may run only once.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    private View view2131301308;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no source given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.text_minutelarge = Utils.findRequiredViewAsType(source, R.id.minutelarge, "field 'text_minutelarge'", TextView.class);
        target.text_minutesmall = Utils.findRequiredViewAsType(source, R.id.minutesmall, "field 'text_minutesmall'", TextView.class);
        target.text_secondlarge = Utils.findRequiredViewAsType(source, R.id.secondlarge, "field 'text_secondlarge'", TextView.class);
        target.text_secondsmall = Utils.findRequiredViewAsType(source, R.id.secondsmall, "field 'text_secondsmall'", TextView.class);
        target.gridviewResource = Utils.findRequiredViewAsType(source, R.id.listview_resource, "field 'gridviewResource'", MyListView.class);
        target.listviewResource = Utils.findRequiredViewAsType(source, R.id.listview_audio, "field 'listviewResource'", MyListView.class);
        target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.time, "field 'relativeLayout'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.planType, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        // Kept so unbind can detach the submit listener later.
        view2131301308 = view;
        // DebouncingOnClickListener drops further clicks that arrive before the pending one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_minutelarge = null;
        target.text_minutesmall = null;
        target.text_secondlarge = null;
        target.text_secondsmall = null;
        target.gridviewResource = null;
        target.listviewResource = null;
        target.imgWarning = null;
        target.relativeLayout = null;
        target.mTitleTv = null;

        view2131301308.setOnClickListener(null);
        view2131301308 = null;
    }
}
