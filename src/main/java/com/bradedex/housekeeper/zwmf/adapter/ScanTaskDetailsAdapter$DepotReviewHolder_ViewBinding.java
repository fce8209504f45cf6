/*
 * Connects a DepotReviewHolder of the task-detail list to its row layout. The constructor finds
 * the texts, radio pair and group, icons, edit box, layouts, image grid and required marker by id,
 * and stores each one in the holder field of the same name. unbind sets all of them back to null.
 * The lookup must finish before setData runs, because setData reads or changes every one of these
 * fields and attaches listeners to several of them.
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

public class ScanTaskDetailsAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private ScanTaskDetailsAdapter.DepotReviewHolder target;

  public ScanTaskDetailsAdapter$DepotReviewHolder_ViewBinding(
      ScanTaskDetailsAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is missing or the view has the
    // wrong class. A row layout that lacks any one of these ids cannot be bound at all.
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
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    // The grid is found under the id nine, not under an id that matches the field name, so
    // renaming that id in the layout means changing it here as well.
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nineGridView'", NineGridView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llRg = Utils.findRequiredViewAsType(source, R.id.ll_rg, "field 'llRg'", LinearLayout.class);
    // imgMust uses findRequiredView with no class argument, because the holder field is a plain
    // View. Only its visibility is ever changed.
    target.imgMust = Utils.findRequiredView(source, R.id.imgMust, "field 'imgMust'");
  }

  @Override
  public void unbind() {
    ScanTaskDetailsAdapter.DepotReviewHolder target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to one list but not the
    // other would keep holding its view after unbind.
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
    target.llInput = null;
    target.nineGridView = null;
    target.llContent = null;
    target.llRg = null;
    target.imgMust = null;
  }
}
