/*
 * Binds the five annotated views of ConsumableManagerActivity by id from a root view. None of them
 * gets a click listener, so unbind only has to clear the fields, and it may run only once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ConsumableManagerActivity_ViewBinding implements Unbinder {
	private ConsumableManagerActivity target;

	public ConsumableManagerActivity_ViewBinding(ConsumableManagerActivity target) {
		// The decor view is the lookup root, so the content view must be set before this binding
		// is created.
		this(target, target.getWindow().getDecorView());
	}

	public ConsumableManagerActivity_ViewBinding(ConsumableManagerActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from source or the view cannot be cast to the
		// field's type.
		target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
		target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
		target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
		target.rvCommitManager = Utils.findRequiredViewAsType(source, R.id.rv_commit_manager, "field 'rvCommitManager'", GridView.class);
		target.tvCommitManager = Utils.findRequiredViewAsType(source, R.id.tv_commit_manager, "field 'tvCommitManager'", TextView.class);
	}

	@Override
	public void unbind() {
		ConsumableManagerActivity target = this.target;
		// A repeated unbind fails here because target was already set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txProjectSwitch = null;
		target.relative = null;
		target.imageView = null;
		target.rvCommitManager = null;
		target.tvCommitManager = null;
	}
}
