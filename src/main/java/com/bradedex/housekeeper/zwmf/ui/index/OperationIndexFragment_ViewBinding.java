/*
 * Connects OperationIndexFragment to its layout. Eight fields are looked up by id: three counters,
 * the sync bar and text, two action texts and the today-sync view. Twelve clickable views, item0
 * to item5 and action0 to action5, each get a debouncing listener that forwards to the fragment's
 * single onClick, and each is kept in its own field so unbind can detach it. unbind clears the
 * fragment fields first and then removes and drops each listener. Because target is nulled at the
 * start, a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OperationIndexFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind, and its null value marks the bindings as cleared.
     */
    private OperationIndexFragment target;

    /**
     * These references are held only for unbind. The fragment gets no field for these twelve
     * views, so onClick has to tell them apart by the view passed in.
     */
    private View item0View;
    private View item1View;
    private View item2View;
    private View item3View;
    private View item4View;
    private View item5View;
    private View action0View;
    private View action1View;
    private View action2View;
    private View action3View;
    private View action4View;
    private View action5View;

    /**
     * Each lookup throws an exception naming the field or method when the id is missing. Typed
     * lookups also throw when the view has another class, so the layout must contain all twenty
     * ids.
     */
    public OperationIndexFragment_ViewBinding(final OperationIndexFragment target, View source) {
        this.target = target;

        View view;
        // Typed lookups cast to TextView, while syncBar and isTodaySyncView are kept as plain
        // View.
        target.mCount0 = Utils.findRequiredViewAsType(source, R.id.count0, "field 'mCount0'", TextView.class);
        target.mCount1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'mCount1'", TextView.class);
        target.mCount2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'mCount2'", TextView.class);
        target.syncBar = Utils.findRequiredView(source, R.id.syncBar, "field 'syncBar'");
        target.syncText = Utils.findRequiredViewAsType(source, R.id.syncText, "field 'syncText'", TextView.class);
        target.action5text = Utils.findRequiredViewAsType(source, R.id.action5text, "field 'action5text'", TextView.class);
        target.action0count = Utils.findRequiredViewAsType(source, R.id.action0count, "field 'action0count'", TextView.class);
        target.isTodaySyncView = Utils.findRequiredView(source, R.id.isTodaySync, "field 'isTodaySyncView'");
        // The same local view variable is reused for each clickable id, and storing it in its own
        // field before moving on is what lets unbind reach it.
        view = Utils.findRequiredView(source, R.id.item0, "method 'onClick'");
        item0View = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item1, "method 'onClick'");
        item1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item2, "method 'onClick'");
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item3, "method 'onClick'");
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item4, "method 'onClick'");
        item4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item5, "method 'onClick'");
        item5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The action views follow the same pattern as the items, and all twelve share one handler
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.action0, "method 'onClick'");
        action0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action1, "method 'onClick'");
        action1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action2, "method 'onClick'");
        action2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action3, "method 'onClick'");
        action3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action4, "method 'onClick'");
        action4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action5, "method 'onClick'");
        action5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperationIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before listeners are detached. Both steps assume the constructor
        // finished, since every held view is non-null after that.
        target.mCount0 = null;
        target.mCount1 = null;
        target.mCount2 = null;
        target.syncBar = null;
        target.syncText = null;
        target.action5text = null;
        target.action0count = null;
        target.isTodaySyncView = null;

        // Removing each listener stops later clicks from calling into the fragment after unbind.
        item0View.setOnClickListener(null);
        item0View = null;
        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item3View.setOnClickListener(null);
        item3View = null;
        item4View.setOnClickListener(null);
        item4View = null;
        item5View.setOnClickListener(null);
        item5View = null;
        action0View.setOnClickListener(null);
        action0View = null;
        action1View.setOnClickListener(null);
        action1View = null;
        action2View.setOnClickListener(null);
        action2View = null;
        action3View.setOnClickListener(null);
        action3View = null;
        action4View.setOnClickListener(null);
        action4View = null;
        action5View.setOnClickListener(null);
        action5View = null;
    }
}
