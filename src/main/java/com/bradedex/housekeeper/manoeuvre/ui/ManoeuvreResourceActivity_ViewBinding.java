/*
 * Looks up every view that ManoeuvreResourceActivity's fields need from a root view, casts each to
 * its field type, and routes clicks on text_next to the activity's onClick. All binding happens
 * once, in the constructor. unbind must then be called exactly once: it nulls the activity's view
 * fields and detaches the click listener, so the activity no longer holds the views. ButterKnife's
 * Utils throws if a required id is missing or has the wrong class, so the layout and these fields
 * must stay in step.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;
import com.bradedex.housekeeper.manoeuvre.widget.AudioRecorderButton;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

public class ManoeuvreResourceActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private ManoeuvreResourceActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view7f091487;

  public ManoeuvreResourceActivity_ViewBinding(ManoeuvreResourceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManoeuvreResourceActivity_ViewBinding(final ManoeuvreResourceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes a description that goes into the exception message when the id is absent
    // or the view is not of the requested class.
    target.text_minutelarge = Utils.findRequiredViewAsType(source, R.id.minutelarge, "field 'text_minutelarge'", TextView.class);
    target.text_minutesmall = Utils.findRequiredViewAsType(source, R.id.minutesmall, "field 'text_minutesmall'", TextView.class);
    target.text_secondlarge = Utils.findRequiredViewAsType(source, R.id.secondlarge, "field 'text_secondlarge'", TextView.class);
    target.text_secondsmall = Utils.findRequiredViewAsType(source, R.id.secondsmall, "field 'text_secondsmall'", TextView.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    // resource, view and line are bound as plain View, with no cast.
    target.resource = Utils.findRequiredView(source, R.id.resource, "field 'resource'");
    target.textresource = Utils.findRequiredViewAsType(source, R.id.textresource, "field 'textresource'", TextView.class);
    target.gridviewResource = Utils.findRequiredViewAsType(source, R.id.gridview_resource, "field 'gridviewResource'", MyGridView.class);
    target.listviewResource = Utils.findRequiredViewAsType(source, R.id.listview_resource, "field 'listviewResource'", MyListView.class);
    target.list_view_hint = Utils.findRequiredViewAsType(source, R.id.list_view_hint, "field 'list_view_hint'", MyListView.class);
    // One lookup serves both the textNext field and its click handler, which is why the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'textNext' and method 'onClick'");
    target.textNext = Utils.castView(view, R.id.text_next, "field 'textNext'", TextView.class);
    view7f091487 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one was handled, so rapid
    // taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textSpeak = Utils.findRequiredViewAsType(source, R.id.text_speak, "field 'textSpeak'", AudioRecorderButton.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rlSpeak = Utils.findRequiredViewAsType(source, R.id.rl_speak, "field 'rlSpeak'", RelativeLayout.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.time, "field 'relativeLayout'", RelativeLayout.class);
    target.planType = Utils.findRequiredViewAsType(source, R.id.planType, "field 'planType'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
  }

  @Override
  public void unbind() {
    ManoeuvreResourceActivity target = this.target;
    // A second unbind fails here instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any repeated call.
    this.target = null;

    target.text_minutelarge = null;
    target.text_minutesmall = null;
    target.text_secondlarge = null;
    target.text_secondsmall = null;
    target.textHint = null;
    target.resource = null;
    target.textresource = null;
    target.gridviewResource = null;
    target.listviewResource = null;
    target.list_view_hint = null;
    target.textNext = null;
    target.textSpeak = null;
    target.rl_root = null;
    target.rlSpeak = null;
    target.imgWarning = null;
    target.relativeLayout = null;
    target.planType = null;
    target.view = null;
    target.line = null;
    target.textView4 = null;
    target.textView11 = null;
    target.textView14 = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view7f091487.setOnClickListener(null);
    view7f091487 = null;
  }
}
