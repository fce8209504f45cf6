/*
 * ButterKnife binding for RepairsActivity. The constructor looks up each annotated view by id
 * under the given root, casts it into the activity's field, and for the four clickable views
 * attaches a debounced listener that calls the activity's onClick. It keeps references to those
 * four views so unbind can clear the fields and detach their listeners, and a second unbind
 * throws.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class RepairsActivity_ViewBinding implements Unbinder {
  private RepairsActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewTextClass;
  private View viewTextname;
  private View viewTextno;
  private View viewSubmit;

  public RepairsActivity_ViewBinding(RepairsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RepairsActivity_ViewBinding(final RepairsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.text_class, "field 'textClass' and method 'onClick'");
    target.textClass = Utils.castView(view, R.id.text_class, "field 'textClass'", TextView.class);
    viewTextClass = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textname, "field 'textname' and method 'onClick'");
    target.textname = Utils.castView(view, R.id.textname, "field 'textname'", TextView.class);
    viewTextname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name and unit are bound as fields only, with no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textno, "field 'textno' and method 'onClick'");
    target.textno = Utils.castView(view, R.id.textno, "field 'textno'", TextView.class);
    viewTextno = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", RelativeLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairsActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textClass = null;
    target.textname = null;
    target.name = null;
    target.textno = null;
    target.unit = null;
    target.note = null;
    target.submit = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewTextClass.setOnClickListener(null);
    viewTextClass = null;
    viewTextname.setOnClickListener(null);
    viewTextname = null;
    viewTextno.setOnClickListener(null);
    viewTextno = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
