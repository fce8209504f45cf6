/*
 * Binds the title, content and signage recycler view of a LogDetailSignageView from a source view,
 * and drops those references on unbind. The view's initView binds against its inflated layout, so
 * these fields are set before it configures the recycler.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class LogDetailSignageView_ViewBinding implements Unbinder {
    private LogDetailSignageView target;

    public LogDetailSignageView_ViewBinding(LogDetailSignageView logDetailSignageView) {
        this(logDetailSignageView, logDetailSignageView);
    }

    public LogDetailSignageView_ViewBinding(LogDetailSignageView target, View source) {
        this.target = target;
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // This lookup must succeed, because initView uses signageRecyclerView right after binding.
        target.signageRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.signage_recyclerView, "field 'signageRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LogDetailSignageView logDetailSignageView = this.target;
        if (logDetailSignageView != null) {
            this.target = null;
            logDetailSignageView.tvTitle = null;
            logDetailSignageView.tvContent = null;
            logDetailSignageView.signageRecyclerView = null;
            return;
        }
        // Reached on a second unbind, once target has already been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
