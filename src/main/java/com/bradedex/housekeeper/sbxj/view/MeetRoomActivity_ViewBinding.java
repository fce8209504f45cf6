/*
 * Binds the activity's dWebView field to the meet_room_webview view under a root view. unbind
 * nulls that field and the stored target, and it throws if it is called twice.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import wendu.dsbridge.DWebView;

public class MeetRoomActivity_ViewBinding implements Unbinder {
  private MeetRoomActivity target;

  public MeetRoomActivity_ViewBinding(MeetRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetRoomActivity_ViewBinding(MeetRoomActivity target, View source) {
    this.target = target;

    target.dWebView = Utils.findRequiredViewAsType(source, R.id.meet_room_webview, "field 'dWebView'", DWebView.class);
  }

  @Override
  public void unbind() {
    MeetRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dWebView = null;
  }
}
