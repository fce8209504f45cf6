/*
 * Connects the activity's annotated view fields to views in its layout, looking each one up by id
 * and checking its type, then clears them all again on unbind. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up every field at once, so
 * one missing or mistyped view fails the whole binding. unbind nulls every field and the stored
 * target, and refuses a second call.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirefightingProcessActivity_ViewBinding implements Unbinder {
  private FirefightingProcessActivity target;

  public FirefightingProcessActivity_ViewBinding(FirefightingProcessActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FirefightingProcessActivity_ViewBinding(FirefightingProcessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.iv_over_time = Utils.findRequiredViewAsType(source, R.id.iv_over_time, "field 'iv_over_time'", ImageView.class);
    target.iv_over_time_no = Utils.findRequiredViewAsType(source, R.id.iv_over_time_no, "field 'iv_over_time_no'", ImageView.class);
    target.iv_wait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'iv_wait'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textminutelarge = Utils.findRequiredViewAsType(source, R.id.minutelarge, "field 'textminutelarge'", TextView.class);
    target.textminutesmall = Utils.findRequiredViewAsType(source, R.id.minutesmall, "field 'textminutesmall'", TextView.class);
    target.texsecondlarge = Utils.findRequiredViewAsType(source, R.id.secondlarge, "field 'texsecondlarge'", TextView.class);
    target.textsecondsmall = Utils.findRequiredViewAsType(source, R.id.secondsmall, "field 'textsecondsmall'", TextView.class);
    target.img_warning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'img_warning'", ImageView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FirefightingProcessActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; the activity's handler checks some of these
    // fields for null before drawing.
    target.recycler_view = null;
    target.iv_finish = null;
    target.iv_over_time = null;
    target.iv_over_time_no = null;
    target.iv_wait = null;
    target.root = null;
    target.textView14 = null;
    target.textminutelarge = null;
    target.textminutesmall = null;
    target.texsecondlarge = null;
    target.textsecondsmall = null;
    target.img_warning = null;
    target.smart_layout = null;
  }
}
