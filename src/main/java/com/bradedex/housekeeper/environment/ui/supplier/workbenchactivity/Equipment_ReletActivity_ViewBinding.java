/*
 * Finds the views of an Equipment_ReletActivity screen by id, stores them in the activity's
 * fields, and sends clicks on the post and submit views to the activity's Onclick. The
 * one-argument constructor binds against the window's decor view, so it only finds views once the
 * activity's content view has been set. unbind clears every field and detaches both click
 * listeners. It works only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class Equipment_ReletActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null and later checks it to refuse
   * a second unbind.
   */
  private Equipment_ReletActivity target;

  /**
   * Holds the raw post view so unbind can remove its click listener after target.post has been
   * cleared.
   */
  private View view2131300097;

  /**
   * Holds the raw submit view for the same listener removal in unbind.
   */
  private View view2131301308;

  public Equipment_ReletActivity_ViewBinding(Equipment_ReletActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public Equipment_ReletActivity_ViewBinding(final Equipment_ReletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // post is found untyped first so the same View can be both cast into target.post and kept in
    // the field unbind uses.
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'Onclick'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", TextView.class);
    view2131300097 = view;
    // DebouncingOnClickListener lets a rapid double tap reach Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.imageView15 = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'imageView15'", ImageView.class);
    target.textView113 = Utils.findRequiredViewAsType(source, R.id.textView113, "field 'textView113'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvXunJianLine = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'Onclick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131301308 = view;
    // submit and post share the activity's single Onclick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The line views are stored as plain View with no cast, so any view type under these ids is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target has
    // been nulled.
    Equipment_ReletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
    target.classify = null;
    target.name = null;
    target.num = null;
    target.post = null;
    target.price = null;
    target.imageView15 = null;
    target.textView113 = null;
    target.rlPrice = null;
    target.textView6 = null;
    target.tvXunJianLine = null;
    target.submit = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from the views.
    view2131300097.setOnClickListener(null);
    view2131300097 = null;
    view2131301308.setOnClickListener(null);
    view2131301308 = null;
  }
}
