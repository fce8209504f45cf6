package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SetupChooseView_ViewBinding implements Unbinder {
  private SetupChooseView target;

  public SetupChooseView_ViewBinding(SetupChooseView target) {
    this(target, target);
  }

  public SetupChooseView_ViewBinding(SetupChooseView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgIsMust = Utils.findRequiredViewAsType(source, R.id.img_is_must, "field 'imgIsMust'", ImageView.class);
    target.tvConetnt = Utils.findRequiredViewAsType(source, R.id.tv_conetnt, "field 'tvConetnt'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    SetupChooseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgIsMust = null;
    target.tvConetnt = null;
    target.imgRight = null;
    target.line = null;
  }
}
