/*
 * Finds the search-screen views of an Equipment_SearchActivity by id and stores them in its
 * fields: search box, two list views, refresh layout, and the loading and empty-state views. Only
 * the delete image gets a click listener, which forwards to the activity's onClick. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind nulls every field and detaches that one listener; calling it again throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.jinke.com.library.widget.ProgressWheel;

public class Equipment_SearchActivity_ViewBinding implements Unbinder {
  private Equipment_SearchActivity target;

  /**
   * Raw delete view, kept only so unbind can detach its listener.
   */
  private View view2131297257;

  public Equipment_SearchActivity_ViewBinding(Equipment_SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Equipment_SearchActivity_ViewBinding(final Equipment_SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain all of these ids.
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
    // delete is looked up untyped so the same view can be cast into target.delete and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131297257 = view;
    // The debouncing listener lets a rapid double tap on delete reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.search_listivew = Utils.findRequiredViewAsType(source, R.id.search_listivew, "field 'search_listivew'", ListView.class);
    // The field name outputListivew differs from the id output_listivew; the id is what the lookup
    // uses.
    target.outputListivew = Utils.findRequiredViewAsType(source, R.id.output_listivew, "field 'outputListivew'", ListView.class);
    // SmartRefreshLayout and ProgressWheel come from libraries, so their classes must be on the
    // classpath for these casts.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.progressBarTwo = Utils.findRequiredViewAsType(source, R.id.progressBarTwo, "field 'progressBarTwo'", ProgressWheel.class);
    target.rlLoadingProgress = Utils.findRequiredViewAsType(source, R.id.rl_loadingProgress, "field 'rlLoadingProgress'", RelativeLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_emptyIcon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvLoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tvLoadingFail'", TextView.class);
    target.tvXunJianLine = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null.
    Equipment_SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_button = null;
    target.rl_loadingFail = null;
    target.delete = null;
    target.searchview = null;
    target.title = null;
    target.search_listivew = null;
    target.outputListivew = null;
    target.smartLayout = null;
    target.progressBarTwo = null;
    target.rlLoadingProgress = null;
    target.ivEmptyIcon = null;
    target.tvLoadingFail = null;
    target.tvXunJianLine = null;

    // delete is the only view given a listener here, so it is the only one detached.
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
