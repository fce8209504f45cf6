/*
 * Wires a TappingRequestActivity to its layout. The constructor looks up six text and input views
 * by id and stores them in the activity's fields. It then puts click listeners on the house,
 * project, date and submit views, and all four forward to the activity's single onClick, which
 * must tell them apart by view id. The four clickable views are kept in fields so unbind can
 * detach their listeners later. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TappingRequestActivity_ViewBinding implements Unbinder {
  private TappingRequestActivity target;

  private View layoutHouseView;

  private View layoutProjectView;

  private View layoutDateView;

  private View submitView;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's content.
   */
  public TappingRequestActivity_ViewBinding(TappingRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TappingRequestActivity_ViewBinding(final TappingRequestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_house, "method 'onClick'");
    layoutHouseView = view;
    // DebouncingOnClickListener drops a rapid second click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_project, "method 'onClick'");
    layoutProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TappingRequestActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvProjectName = null;
    target.editName = null;
    target.editPhone = null;
    target.tvDate = null;
    target.editMessage = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    layoutHouseView.setOnClickListener(null);
    layoutHouseView = null;
    layoutProjectView.setOnClickListener(null);
    layoutProjectView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
