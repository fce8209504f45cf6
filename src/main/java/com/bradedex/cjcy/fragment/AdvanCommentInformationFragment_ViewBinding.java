package com.bradedex.cjcy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AdvanCommentInformationFragment_ViewBinding implements Unbinder {
  private AdvanCommentInformationFragment target;

  public AdvanCommentInformationFragment_ViewBinding(AdvanCommentInformationFragment target,
      View source) {
    this.target = target;

    target.rlvAdvan = Utils.findRequiredViewAsType(source, R.id.rlv_advan, "field 'rlvAdvan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvanCommentInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAdvan = null;
  }
}
