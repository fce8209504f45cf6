/*
 * Binds the views of the consumable inventory search screen to the activity's fields and sends
 * taps on three of them to the activity's onClick. The constructor finds each required view by id
 * in the given root, casts it to the declared type and stores it on the target. The delete,
 * inventory and submit views also get a debouncing click listener, and their View references are
 * kept here so unbind can detach those listeners later. unbind may run only once: it clears every
 * bound field, then removes the three listeners.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumableInventorySearchActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which makes a second unbind call fail instead of clearing twice.
	 */
	private ConsumableInventorySearchActivity target;

	/**
	 * Kept only so unbind can remove this view's click listener after the target's own field has
	 * been cleared.
	 */
	private View deleteView;
	private View inventoryView;
	private View submitView;

	public ConsumableInventorySearchActivity_ViewBinding(ConsumableInventorySearchActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public ConsumableInventorySearchActivity_ViewBinding(final ConsumableInventorySearchActivity target,
			View source) {
		this.target = target;

		View view;
		// The message text goes into the exception that findRequiredView throws when no view with
		// this id exists in source.
		view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
		target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
		deleteView = view;
		// The debouncing listener drops a repeated tap that comes before the earlier one is
		// handled, so onClick is not run twice for one quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.inventory, "field 'inventory' and method 'onClick'");
		target.inventory = Utils.castView(view, R.id.inventory, "field 'inventory'", TextView.class);
		inventoryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
		target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Views with no click handler are found and cast in one step and need no saved View
		// reference.
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		target.outputListivew = Utils.findRequiredViewAsType(source, R.id.output_listivew, "field 'outputListivew'", ListView.class);
		target.search_listivew = Utils.findRequiredViewAsType(source, R.id.search_listivew, "field 'search_listivew'", ListView.class);
		target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
		target.tvXunJianLine = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'", TextView.class);
		target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
		target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		ConsumableInventorySearchActivity target = this.target;
		// A second call on the same binding ends here with an IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.delete = null;
		target.searchview = null;
		target.title = null;
		target.inventory = null;
		target.submit = null;
		target.llBottom = null;
		target.outputListivew = null;
		target.search_listivew = null;
		target.smartLayout = null;
		target.tvXunJianLine = null;
		target.tv_button = null;
		target.rl_loadingFail = null;

		// The saved View references are used here because the target's fields were already set to
		// null above.
		deleteView.setOnClickListener(null);
		deleteView = null;
		inventoryView.setOnClickListener(null);
		inventoryView = null;
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
