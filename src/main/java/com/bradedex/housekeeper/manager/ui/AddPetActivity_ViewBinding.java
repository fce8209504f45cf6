/*
 * Connects AddPetActivity's view fields to the views with matching ids under a root view and sends
 * clicks on rl_name, submit and rl_head to onViewClicked. Each required lookup fails at once if
 * its view is missing or has the wrong type, so the layout must contain all of these ids. unbind
 * clears the fields and detaches the listeners, and it may run only once.
 */
package com.bradedex.housekeeper.manager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.CircleImageView;

public class AddPetActivity_ViewBinding implements Unbinder {
  private AddPetActivity target;

  private View view2131300691;

  private View view2131301308;

  private View view2131300649;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public AddPetActivity_ViewBinding(AddPetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPetActivity_ViewBinding(final AddPetActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before its reference is stored in the
    // matching field below.
    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nameHint = Utils.findRequiredViewAsType(source, R.id.nameHint, "field 'nameHint'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    // The clickable view is kept so that unbind can remove its listener later.
    view2131300691 = view;
    // The debouncing listener stops rapid repeated taps from each reaching onViewClicked, for
    // example a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relationHint = Utils.findRequiredViewAsType(source, R.id.relationHint, "field 'relationHint'", TextView.class);
    target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", EditText.class);
    target.imgrelation = Utils.findRequiredViewAsType(source, R.id.imgrelation, "field 'imgrelation'", ImageView.class);
    target.rlRelation = Utils.findRequiredViewAsType(source, R.id.rl_relation, "field 'rlRelation'", RelativeLayout.class);
    target.occupationHint = Utils.findRequiredViewAsType(source, R.id.occupationHint, "field 'occupationHint'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", EditText.class);
    target.imgoccupation = Utils.findRequiredViewAsType(source, R.id.imgoccupation, "field 'imgoccupation'", ImageView.class);
    target.rlOccupation = Utils.findRequiredViewAsType(source, R.id.rl_occupation, "field 'rlOccupation'", RelativeLayout.class);
    target.phoneHint = Utils.findRequiredViewAsType(source, R.id.phoneHint, "field 'phoneHint'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.imgphone = Utils.findRequiredViewAsType(source, R.id.imgphone, "field 'imgphone'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // Same pattern as rl_name: the submit view is looked up, cast, stored for unbind, and given a
    // debounced listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131301308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_head follows the same pattern, and its click starts image selection in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2131300649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPetActivity target = this.target;
    // A second call finds target already null and throws, so binding and unbinding must pair
    // one-to-one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks this binding as used even while the cleanup
    // below is still running.
    this.target = null;

    target.view = null;
    target.headImg = null;
    target.nameHint = null;
    target.name = null;
    target.img = null;
    target.rlName = null;
    target.relationHint = null;
    target.relation = null;
    target.imgrelation = null;
    target.rlRelation = null;
    target.occupationHint = null;
    target.occupation = null;
    target.imgoccupation = null;
    target.rlOccupation = null;
    target.phoneHint = null;
    target.phone = null;
    target.imgphone = null;
    target.rlPhone = null;
    target.submit = null;
    target.rlHead = null;

    // Detaching each listener drops the view's reference to the activity that the anonymous
    // listener captured.
    view2131300691.setOnClickListener(null);
    view2131300691 = null;
    view2131301308.setOnClickListener(null);
    view2131301308 = null;
    view2131300649.setOnClickListener(null);
    view2131300649 = null;
  }
}
