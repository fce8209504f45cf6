/*
 * Connects SearchActivity's @BindView fields and its @OnClick handler to views in a layout, and
 * later disconnects them. The constructor looks up each view by id inside the source view and
 * stores it in the matching activity field. For clickable views it also installs a listener that
 * forwards to onViewClicked, and it keeps the view in one of the private View fields so unbind can
 * remove that listener. unbind may be called only once.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchActivity target;

  private View view7f090a04;

  private View view7f091aa8;

  private View view7f09177c;

  private View view7f091706;

  private View view7f09166d;

  private View view7f090988;

  private View view7f0916a1;

  private View view7f09170e;

  private View view7f0911cf;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing or the view has the wrong type.
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.rlltRoot = Utils.findRequiredViewAsType(source, R.id.rllt_root, "field 'rlltRoot'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.customtitleTitle = Utils.findRequiredViewAsType(source, R.id.customtitle_title, "field 'customtitleTitle'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks the view's type
    // before the assignment.
    view = Utils.findRequiredView(source, R.id.iv_time_select, "field 'ivTimeSelect' and method 'onViewClicked'");
    target.ivTimeSelect = Utils.castView(view, R.id.iv_time_select, "field 'ivTimeSelect'", ImageView.class);
    view7f090a04 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f091aa8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f09177c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view7f091706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llytTimeSelect = Utils.findRequiredViewAsType(source, R.id.llyt_time_select, "field 'llytTimeSelect'", LinearLayout.class);
    // These views have no field in the activity; only this binding holds them, so their listeners
    // can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09166d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view7f090988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0916a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f09170e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rllt_bg, "method 'onViewClicked'");
    view7f0911cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer points at any view.
    target.rlvHistory = null;
    target.rlltRoot = null;
    target.edtSearch = null;
    target.customtitleTitle = null;
    target.ivTimeSelect = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCompany = null;
    target.llytTimeSelect = null;

    // Each listener captures target, so removing it drops the views' references back to the
    // activity.
    view7f090a04.setOnClickListener(null);
    view7f090a04 = null;
    view7f091aa8.setOnClickListener(null);
    view7f091aa8 = null;
    view7f09177c.setOnClickListener(null);
    view7f09177c = null;
    view7f091706.setOnClickListener(null);
    view7f091706 = null;
    view7f09166d.setOnClickListener(null);
    view7f09166d = null;
    view7f090988.setOnClickListener(null);
    view7f090988 = null;
    view7f0916a1.setOnClickListener(null);
    view7f0916a1 = null;
    view7f09170e.setOnClickListener(null);
    view7f09170e = null;
    view7f0911cf.setOnClickListener(null);
    view7f0911cf = null;
  }
}
