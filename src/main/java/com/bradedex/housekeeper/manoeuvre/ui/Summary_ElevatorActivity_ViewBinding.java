/*
 * Connects Summary_ElevatorActivity to its layout: each field is found by id under a source view,
 * cast to its type and stored on the activity. Only text_next gets a click listener, a debouncing
 * one that forwards to the activity's onClick. unbind reverses this by nulling every field and
 * removing that one listener. It must be called at most once, because a second call throws.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.EditText;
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

public class Summary_ElevatorActivity_ViewBinding implements Unbinder {
  private Summary_ElevatorActivity target;

  /**
   * The only clickable view, kept so that unbind can remove its listener.
   */
  private View textNextClick;

  public Summary_ElevatorActivity_ViewBinding(Summary_ElevatorActivity target) {
    // Looks up views starting from the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Summary_ElevatorActivity_ViewBinding(final Summary_ElevatorActivity target, View source) {
    this.target = target;

    View view;
    // The text_next view must exist; if it is missing, the lookup throws, and the message names
    // both the field and onClick.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'textNext' and method 'onClick'");
    target.textNext = Utils.castView(view, R.id.text_next, "field 'textNext'", TextView.class);
    textNextClick = view;
    // A click that comes right after another is dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Custom widget types are checked by the cast, so a layout that declares a different class
    // under this id fails here instead of at first use.
    target.textSpeak = Utils.findRequiredViewAsType(source, R.id.text_speak, "field 'textSpeak'", AudioRecorderButton.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.text_summary = Utils.findRequiredViewAsType(source, R.id.text_summary, "field 'text_summary'", EditText.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    target.textReport = Utils.findRequiredViewAsType(source, R.id.text_report, "field 'textReport'", TextView.class);
    // view and line are bound as plain View objects with no cast, so any widget type is accepted
    // under those ids.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.gridviewResource = Utils.findRequiredViewAsType(source, R.id.gridview_resource, "field 'gridviewResource'", MyGridView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.listviewResource = Utils.findRequiredViewAsType(source, R.id.listview_resource, "field 'listviewResource'", MyListView.class);
    target.rlSummary = Utils.findRequiredViewAsType(source, R.id.rl_summary, "field 'rlSummary'", RelativeLayout.class);
    // Field names do not always match the ids: relativeLayout comes from R.id.time, and the minute
    // and second fields come from minutelarge, minutesmall, secondlarge and secondsmall.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.time, "field 'relativeLayout'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.text_minutelarge = Utils.findRequiredViewAsType(source, R.id.minutelarge, "field 'text_minutelarge'", TextView.class);
    target.text_minutesmall = Utils.findRequiredViewAsType(source, R.id.minutesmall, "field 'text_minutesmall'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.text_secondlarge = Utils.findRequiredViewAsType(source, R.id.secondlarge, "field 'text_secondlarge'", TextView.class);
    target.text_secondsmall = Utils.findRequiredViewAsType(source, R.id.secondsmall, "field 'text_secondsmall'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
  }

  @Override
  public void unbind() {
    Summary_ElevatorActivity target = this.target;
    // Guards against a double unbind; this.target is cleared right after, so a second call always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so no view stays reachable from the activity
    // after unbind.
    target.textNext = null;
    target.textSpeak = null;
    target.rlSubmit = null;
    target.text_summary = null;
    target.textView7 = null;
    target.textHint = null;
    target.textReport = null;
    target.view = null;
    target.gridviewResource = null;
    target.textView8 = null;
    target.listviewResource = null;
    target.rlSummary = null;
    target.relativeLayout = null;
    target.line = null;
    target.rl_root = null;
    target.imgWarning = null;
    target.textView4 = null;
    target.text_minutelarge = null;
    target.text_minutesmall = null;
    target.textView11 = null;
    target.text_secondlarge = null;
    target.text_secondsmall = null;
    target.type = null;
    target.textView14 = null;

    // The listener is removed before the reference is dropped, so text_next can no longer call
    // into the activity.
    textNextClick.setOnClickListener(null);
    textNextClick = null;
  }
}
