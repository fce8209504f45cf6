/*
 * Binds ReviewActivity's quantity, remark, counter, button and container views from a root view,
 * and sends clicks on the submit button to onViewClicked. Each required lookup fails with the
 * field named in its message when the id is absent or of the wrong type. unbind clears the target
 * first so that a second call throws, then nulls every field and removes the button's listener.
 * That last step is why the button view is kept separately in tvBtnView.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View tvBtnView;

  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AppCompatEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // A null target means unbind already ran, so this rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.etNum = null;
    target.etContent = null;
    target.tvTextNum = null;
    target.tvBtn = null;
    target.ll = null;

    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
