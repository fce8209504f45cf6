/*
 * Wires the row holder of FollowGroupUpDetailsAdapter to its layout. It looks up each annotated
 * view id in the inflated item view and stores it in the matching holder field, then clears those
 * fields on unbind. ButterKnife.bind in the holder constructor reaches this class, so every id
 * must exist in item_follow_group_up_details or holder construction fails.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;

public class FollowGroupUpDetailsAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private FollowGroupUpDetailsAdapter.DepotReviewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent and casts the found
   * view to the given class. The quoted field text is used only in that error message.
   */
  public FollowGroupUpDetailsAdapter$DepotReviewHolder_ViewBinding(
      FollowGroupUpDetailsAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvCheckRequire = Utils.findRequiredViewAsType(source, R.id.tv_check_require, "field 'tvCheckRequire'", TextView.class);
    target.tvCommentType = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
    target.imgRule = Utils.findRequiredViewAsType(source, R.id.img_rule, "field 'imgRule'", ImageView.class);
    target.rbYiwancheng = Utils.findRequiredViewAsType(source, R.id.rb_yiwancheng, "field 'rbYiwancheng'", RadioButton.class);
    target.rbWeiwancheng = Utils.findRequiredViewAsType(source, R.id.rb_weiwancheng, "field 'rbWeiwancheng'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nineGridView'", NineGridView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llRg = Utils.findRequiredViewAsType(source, R.id.ll_rg, "field 'llRg'", LinearLayout.class);
    target.img_layout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'img_layout'", LinearLayout.class);
    // imgMust is declared as a plain View, so it is looked up without a cast and any view type in
    // the layout fits.
    target.imgMust = Utils.findRequiredView(source, R.id.imgMust, "field 'imgMust'");
  }

  @Override
  public void unbind() {
    FollowGroupUpDetailsAdapter.DepotReviewHolder target = this.target;
    // A second unbind finds no target left and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's view references, so the holder must not touch its
    // views after unbind.
    target.tvName = null;
    target.tvCheckName = null;
    target.tvCheckRequire = null;
    target.tvCommentType = null;
    target.imgRule = null;
    target.rbYiwancheng = null;
    target.rbWeiwancheng = null;
    target.rg = null;
    target.imgRight = null;
    target.etContent = null;
    target.tvWordNum = null;
    target.nineGridView = null;
    target.llInput = null;
    target.llContent = null;
    target.llRg = null;
    target.img_layout = null;
    target.imgMust = null;
  }
}
