/*
 * Attaches the activity's twelve clickable rows to its onViewClicked method through debouncing
 * listeners, and detaches them again in unbind. Each row view is held in a field so unbind can
 * clear its listener and release the reference. Binding must happen after the layout is inflated,
 * because every id is looked up as required.
 */
package com.bradedex.housekeeper.ui.activity.messageBacklog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Holds the activity only between construction and unbind. Calling unbind twice throws.
 */
public class WaitDoActivity_ViewBinding implements Unbinder {
    private WaitDoActivity target;

    /**
     * Each field keeps one row view so unbind can remove the listener that was set on it.
     */
    private View view2131300708;
    private View view2131300739;
    private View view2131300700;
    private View view2131300637;
    private View view2131300675;
    private View view2131300680;
    private View view2131300641;
    private View view2131300775;
    private View view2131300711;
    private View view2131300639;
    private View view2131300723;
    private View view2131300643;

    public WaitDoActivity_ViewBinding(WaitDoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The same pattern repeats for every row: look up the view, keep it in a field, and route
     * clicks to target.onViewClicked.
     */
    public WaitDoActivity_ViewBinding(final WaitDoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no view with this id. The text names the
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.rl_patrol, "method 'onViewClicked'");
        view2131300708 = view;
        // A DebouncingOnClickListener ignores further clicks that arrive before the current one
        // has been handled, so a rapid double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reportWait, "method 'onViewClicked'");
        view2131300739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_noticeWait, "method 'onViewClicked'");
        view2131300700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_environmentWait, "method 'onViewClicked'");
        view2131300637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_manoeuvre, "method 'onViewClicked'");
        view2131300675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_monitoringWait, "method 'onViewClicked'");
        view2131300680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fitment, "method 'onViewClicked'");
        view2131300641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tapping, "method 'onViewClicked'");
        view2131300775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_people, "method 'onViewClicked'");
        view2131300711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_examWait, "method 'onViewClicked'");
        view2131300639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The project row is bound like the others. Whether it is visible depends on the authority
        // reply in the activity.
        view = Utils.findRequiredView(source, R.id.rl_project, "method 'onViewClicked'");
        view2131300723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fuwu, "method 'onViewClicked'");
        view2131300643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind is treated as an error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means a click cannot reach the activity after unbind.
        target = null;

        // Each listener is removed before its field is cleared, so no view keeps a listener that
        // refers to the destroyed activity.
        view2131300708.setOnClickListener(null);
        view2131300708 = null;
        view2131300739.setOnClickListener(null);
        view2131300739 = null;
        view2131300700.setOnClickListener(null);
        view2131300700 = null;
        view2131300637.setOnClickListener(null);
        view2131300637 = null;
        view2131300675.setOnClickListener(null);
        view2131300675 = null;
        view2131300680.setOnClickListener(null);
        view2131300680 = null;
        view2131300641.setOnClickListener(null);
        view2131300641 = null;
        view2131300775.setOnClickListener(null);
        view2131300775 = null;
        view2131300711.setOnClickListener(null);
        view2131300711 = null;
        view2131300639.setOnClickListener(null);
        view2131300639 = null;
        view2131300723.setOnClickListener(null);
        view2131300723 = null;
        view2131300643.setOnClickListener(null);
        view2131300643 = null;
    }
}
