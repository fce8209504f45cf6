/*
 * Connects AddCarActivity's annotated fields to views found in the layout and wires the submit and
 * head-area clicks to onViewClicked. The constructor looks up each id in the source view and fails
 * if a required view is missing or of the wrong type. It also keeps the two clickable views so
 * their listeners can be removed later. unbind is the paired teardown: it nulls every field,
 * detaches both listeners and can run only once.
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

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddCarActivity target;

  /**
   * Held only so unbind can clear the submit button's click listener.
   */
  private View view2131301308;

  /**
   * Held only so unbind can clear the head area's click listener.
   */
  private View view2131300649;

  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout, naming the field in the message;
    // the typed lookups also fail when the view has a different class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nameHint = Utils.findRequiredViewAsType(source, R.id.nameHint, "field 'nameHint'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.relationHint = Utils.findRequiredViewAsType(source, R.id.relationHint, "field 'relationHint'", TextView.class);
    target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", TextView.class);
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
    // The submit view is found once, cast into its field and given the listener, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131301308 = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, which
    // limits repeated submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The head area follows the same pattern and routes to the same onViewClicked, whose switch
    // tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2131300649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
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

    // Removing the listeners stops these views from calling into the activity once it is unbound.
    view2131301308.setOnClickListener(null);
    view2131301308 = null;
    view2131300649.setOnClickListener(null);
    view2131300649 = null;
  }
}
