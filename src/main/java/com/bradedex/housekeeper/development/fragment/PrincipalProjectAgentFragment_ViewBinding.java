/*
 * Sets the fragment's rv and swipeRefreshLayout fields from views in the inflated layout, failing
 * when either view is missing or of the wrong type, and clears them on unbind.
 */
package com.bradedex.housekeeper.development.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PrincipalProjectAgentFragment_ViewBinding implements Unbinder {
  private PrincipalProjectAgentFragment target;

  public PrincipalProjectAgentFragment_ViewBinding(PrincipalProjectAgentFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrincipalProjectAgentFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
  }
}
