/*
 * Binds the inspection list's RecyclerView to the activity and routes clicks on the reback view to
 * the activity's onClick. The reback view is kept in rebackView so that unbind can remove its
 * listener.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class QualityInspectionActivity_ViewBinding implements Unbinder {
    private QualityInspectionActivity target;

    private View rebackView;

    public QualityInspectionActivity_ViewBinding(QualityInspectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QualityInspectionActivity_ViewBinding(final QualityInspectionActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_quality_inspection_recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view;
        // No field of the activity holds this view, so it is found without a type check. The
        // quoted text names the method in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.activity_quality_inspection_text_reback, "method 'onClick'");
        rebackView = view;
        // The debouncing listener ignores a second click posted before the first has been handled,
        // so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
    }

    @Override
    public void unbind() {
        QualityInspectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener drops its captured reference to the activity. The constructor
        // always sets rebackView, so it is not null here.
        rebackView.setOnClickListener(null);
        rebackView = null;
    }
}
