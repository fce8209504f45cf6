/*
 * Binds VideoPlayActivity's VideoView, play button and back button, and routes debounced clicks on
 * the two buttons to onViewClicked. onViewClicked tells the buttons apart by view id. unbind nulls
 * the three fields, detaches both listeners, and throws if it is called a second time.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View ivPlayView;

  private View backView;

  /**
   * Uses the activity's decor view as the root, so video_view, iv_play and back must all exist in
   * the activity's window.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // The raw view is kept separately so unbind can detach its listener after the typed field has
    // been cleared.
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, because onViewClicked switches on its id to choose
        // between play and back.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.ivPlay = null;
    target.back = null;

    // Listener removal comes after the fields are nulled, using the separately kept views, because
    // the anonymous listeners capture target.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
