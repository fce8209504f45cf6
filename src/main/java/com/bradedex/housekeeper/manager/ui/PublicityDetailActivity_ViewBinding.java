/*
 * Looks up the five views PublicityDetailActivity uses by id under the given root, casts them to
 * their field types and stores them in the activity; unbind clears them and may run only once. No
 * click listeners are attached here; the activity registers its list listeners in code.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PublicityDetailActivity_ViewBinding implements Unbinder {
  private PublicityDetailActivity target;

  @UiThread
  public PublicityDetailActivity_ViewBinding(PublicityDetailActivity target) {
    // Searches from the window's decor view, so content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicityDetailActivity_ViewBinding(PublicityDetailActivity target, View source) {
    this.target = target;

    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.elvPublicity = Utils.findRequiredViewAsType(source, R.id.elv_publicity, "field 'elvPublicity'", ExpandableListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlHeadView = Utils.findRequiredViewAsType(source, R.id.rl_head_view, "field 'rlHeadView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityDetailActivity target = this.target;
    // Calling unbind twice throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendTime = null;
    target.elvPublicity = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.rlHeadView = null;
  }
}
