/*
 * Connects AddMeterActivity's fields to the views in its layout and routes clicks on eight of
 * those views to the activity's single onViewClick. The constructor looks up each required view by
 * id, checks its type and assigns it to the activity's field. Each clickable view is also kept in
 * a view7f… field so that unbind can later remove its listener. unbind reverses the work: it
 * clears every activity field and listener, and it throws if called a second time, so one binding
 * must be unbound exactly once.
 */
package com.bradedex.housekeeper.energy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddMeterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private AddMeterActivity target;

  /**
   * These fields hold only views that get a click listener, including submit and iv_scan, which
   * have no activity field. Every one set in the constructor must be cleared in unbind.
   */
  private View view7f0900ce;

  private View view7f0900d8;

  private View view7f0900d9;

  private View view7f0900db;

  private View view7f0900dd;

  private View view7f0900f0;

  private View view7f090331;

  private View view7f0900d7;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public AddMeterActivity_ViewBinding(AddMeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMeterActivity_ViewBinding(final AddMeterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.meter_type, "field 'meterType' and method 'onViewClick'");
    // castView throws if the view found is not a TextView, so changing a view's type in the layout
    // must be matched in the field's declared type.
    target.meterType = Utils.castView(view, R.id.meter_type, "field 'meterType'", TextView.class);
    view7f0900dd = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on the type
    // picker reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share this handler, so onViewClick must tell them apart by the
        // id of p0.
        target.onViewClick(p0);
      }
    });
    // These EditTexts are bound as fields only and get no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serialNumber, "field 'serialNumber'", EditText.class);
    target.ctNumber = Utils.findRequiredViewAsType(source, R.id.ctNumber, "field 'ctNumber'", EditText.class);
    target.ptNumber = Utils.findRequiredViewAsType(source, R.id.ptNumber, "field 'ptNumber'", EditText.class);
    target.reading = Utils.findRequiredViewAsType(source, R.id.reading, "field 'reading'", EditText.class);
    view = Utils.findRequiredView(source, R.id.parentMeter, "field 'parentMeter' and method 'onViewClick'");
    target.parentMeter = Utils.castView(view, R.id.parentMeter, "field 'parentMeter'", TextView.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property, "field 'property' and method 'onViewClick'");
    target.property = Utils.castView(view, R.id.property, "field 'property'", TextView.class);
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.executionRate, "field 'executionRate' and method 'onViewClick'");
    target.executionRate = Utils.castView(view, R.id.executionRate, "field 'executionRate'", TextView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useTime, "field 'useTime' and method 'onViewClick'");
    target.useTime = Utils.castView(view, R.id.useTime, "field 'useTime'", TextView.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", EditText.class);
    // The field tvHuGan is bound to the id ct_hu_gan; the names differ, so a rename must update
    // both the layout id and this lookup.
    view = Utils.findRequiredView(source, R.id.ct_hu_gan, "field 'tvHuGan' and method 'onViewClick'");
    target.tvHuGan = Utils.castView(view, R.id.ct_hu_gan, "field 'tvHuGan'", TextView.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.huGanContainer = Utils.findRequiredViewAsType(source, R.id.hu_gan_container, "field 'huGanContainer'", LinearLayout.class);
    // Lookups without a type argument, such as the divider lines, stay plain View and skip the
    // cast check.
    target.huGanLine = Utils.findRequiredView(source, R.id.hu_gan_line, "field 'huGanLine'");
    target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_container, "field 'ctContainer'", LinearLayout.class);
    target.ctStar = Utils.findRequiredViewAsType(source, R.id.iv_ct_star, "field 'ctStar'", ImageView.class);
    target.ctLine = Utils.findRequiredView(source, R.id.ct_line, "field 'ctLine'");
    target.ptContainer = Utils.findRequiredViewAsType(source, R.id.pt_container, "field 'ptContainer'", LinearLayout.class);
    target.ptStar = Utils.findRequiredViewAsType(source, R.id.iv_pt_star, "field 'ptStar'", ImageView.class);
    target.ptLine = Utils.findRequiredView(source, R.id.pt_line, "field 'ptLine'");
    target.readingContainer = Utils.findRequiredViewAsType(source, R.id.reading_container, "field 'readingContainer'", LinearLayout.class);
    target.readingLine = Utils.findRequiredView(source, R.id.reading_line, "field 'readingLine'");
    target.readingStar = Utils.findRequiredViewAsType(source, R.id.iv_reading_star, "field 'readingStar'", ImageView.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentContainer'", LinearLayout.class);
    target.parentLine = Utils.findRequiredView(source, R.id.parent_line, "field 'parentLine'");
    // submit and iv_scan are bound for clicks only; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClick'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClick'");
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind hits the
    // check and throws instead of clearing again.
    AddMeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity reads null for these
    // views after unbind. A new binding needs a matching line here.
    target.meterType = null;
    target.name = null;
    target.serialNumber = null;
    target.ctNumber = null;
    target.ptNumber = null;
    target.reading = null;
    target.parentMeter = null;
    target.property = null;
    target.executionRate = null;
    target.useTime = null;
    target.location = null;
    target.range = null;
    target.tvHuGan = null;
    target.huGanContainer = null;
    target.huGanLine = null;
    target.ctContainer = null;
    target.ctStar = null;
    target.ctLine = null;
    target.ptContainer = null;
    target.ptStar = null;
    target.ptLine = null;
    target.readingContainer = null;
    target.readingLine = null;
    target.readingStar = null;
    target.parentContainer = null;
    target.parentLine = null;

    // Removing each listener drops the anonymous click handlers that hold a reference to the
    // activity, and nulling the field drops this binding's own reference to the view.
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
