/*
 * Binds the views of a waiting-response screen to fields of a WaitingResponseActivity and routes
 * their clicks to its onClick. Binding happens once, in the constructor: each view is looked up by
 * id under a root view and, where a field exists, cast and stored on the activity. Seven views
 * also get a listener that forwards to target.onClick, and the binding keeps its own reference to
 * each of them. A later unbind clears both the activity fields and those listeners, and may run
 * only once.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WaitingResponseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private WaitingResponseActivity target;

  /**
   * Each of these view fields keeps a clickable view so unbind can detach its listener, even for
   * views the activity has no field for.
   */
  private View view2131297788;

  private View view2131297949;

  private View view2131297839;

  private View view2131297947;

  private View view2131296734;

  private View view2131297779;

  private View view2131297771;

  public WaitingResponseActivity_ViewBinding(WaitingResponseActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the window can be found; the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WaitingResponseActivity_ViewBinding(final WaitingResponseActivity target, View source) {
    this.target = target;

    View view;
    target.gv_waiting_pic = Utils.findRequiredViewAsType(source, R.id.gv_waiting_pic, "field 'gv_waiting_pic'", GridView.class);
    target.tv_waiting_userName = Utils.findRequiredViewAsType(source, R.id.tv_waiting_userName, "field 'tv_waiting_userName'", TextView.class);
    // A single lookup serves both the field and the click listener, and its description string
    // names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_replyWord, "field 'tv_replyWord' and method 'onClick'");
    target.tv_replyWord = Utils.castView(view, R.id.tv_replyWord, "field 'tv_replyWord'", TextView.class);
    view2131297788 = view;
    // Every listener here calls the same target.onClick, so the activity must tell the views apart
    // by the View passed in; the debouncing base class drops a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_replyWord = Utils.findRequiredViewAsType(source, R.id.ll_replyWord, "field 'll_replyWord'", LinearLayout.class);
    target.tv_waiting_project = Utils.findRequiredViewAsType(source, R.id.tv_waiting_project, "field 'tv_waiting_project'", TextView.class);
    target.tv_waiting_room_number = Utils.findRequiredViewAsType(source, R.id.tv_waiting_room_number, "field 'tv_waiting_room_number'", TextView.class);
    // Type, location and appointment are both displayed values and click targets, bound the same
    // way as tv_replyWord.
    view = Utils.findRequiredView(source, R.id.tv_waiting_type, "field 'tv_waiting_type' and method 'onClick'");
    target.tv_waiting_type = Utils.castView(view, R.id.tv_waiting_type, "field 'tv_waiting_type'", TextView.class);
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waiting_location, "field 'tv_waiting_location' and method 'onClick'");
    target.tv_waiting_location = Utils.castView(view, R.id.tv_waiting_location, "field 'tv_waiting_location'", TextView.class);
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_waiting_time = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'tv_waiting_time'", TextView.class);
    target.tv_waiting_des = Utils.findRequiredViewAsType(source, R.id.tv_waiting_des, "field 'tv_waiting_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waiting_appointment, "field 'tv_waiting_appointment' and method 'onClick'");
    target.tv_waiting_appointment = Utils.castView(view, R.id.tv_waiting_appointment, "field 'tv_waiting_appointment'", TextView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_waiting_countdown = Utils.findRequiredViewAsType(source, R.id.tv_waiting_countdown, "field 'tv_waiting_countdown'", TextView.class);
    // The voice layout is stored as a RelativeLayout and is also clickable, unlike the voiceTime
    // view bound below.
    view = Utils.findRequiredView(source, R.id.voiceLayout, "field 'voiceLayout' and method 'onClick'");
    target.voiceLayout = Utils.castView(view, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // voiceTime is stored as a plain View with no cast, so any view type with this id is accepted.
    target.voiceTime = Utils.findRequiredView(source, R.id.voiceTime, "field 'voiceTime'");
    target.tv_audio_len = Utils.findRequiredViewAsType(source, R.id.tv_audio_len, "field 'tv_audio_len'", TextView.class);
    // Start-deal and phone views exist only for their clicks: nothing is stored on the activity,
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.tv_waiting_start_deal, "method 'onClick'");
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waiting_response_phone, "method 'onClick'");
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitingResponseActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once it is torn down.
    target.gv_waiting_pic = null;
    target.tv_waiting_userName = null;
    target.tv_replyWord = null;
    target.ll_replyWord = null;
    target.tv_waiting_project = null;
    target.tv_waiting_room_number = null;
    target.tv_waiting_type = null;
    target.tv_waiting_location = null;
    target.tv_waiting_time = null;
    target.tv_waiting_des = null;
    target.tv_waiting_appointment = null;
    target.tv_waiting_countdown = null;
    target.voiceLayout = null;
    target.voiceTime = null;
    target.tv_audio_len = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the activity, reachable after unbind.
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
  }
}
