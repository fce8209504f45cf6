/*
 * Finds the activity's views by id, assigns them to its fields, and sends clicks on the pass and
 * fail buttons to click(View), which tells them apart by id. unbind clears every field and both
 * listeners. It may run only once; a second call throws IllegalStateException. After unbind the
 * activity's view fields are null.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HtmlActivity_ViewBinding implements Unbinder {
    private HtmlActivity target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f090426;
    private View view7f090f78;

    @UiThread
    public HtmlActivity_ViewBinding(HtmlActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout; the text names the
        // field in that error.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.disqualification, "field 'disqualification' and method 'click'");
        target.disqualification = Utils.castView(view, R.id.disqualification, "field 'disqualification'", TextView.class);
        view7f090426 = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so one tap on a button gives one call to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qualified, "field 'qualified' and method 'click'");
        target.qualified = Utils.castView(view, R.id.qualified, "field 'qualified'", TextView.class);
        view7f090f78 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // line is kept as a plain View, so no type check is made for it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view fields can
        // still be nulled afterwards.
        HtmlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRemark = null;
        target.disqualification = null;
        target.qualified = null;
        target.limit = null;
        target.imageView3 = null;
        target.webview = null;
        target.lin = null;
        target.rl = null;
        target.line = null;

        view7f090426.setOnClickListener(null);
        view7f090426 = null;
        view7f090f78.setOnClickListener(null);
        view7f090f78 = null;
    }
}
