/*
 * Connects the idle sign board detail screen's views to its activity's fields through Butter
 * Knife, and releases them again on unbind. Construction looks up each view by id under a root
 * view and casts it to the field's type. unbind clears the same fields and the stored target, and
 * may run only once.
 */
package ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SignBoardDetailIdleActivity_ViewBinding implements Unbinder {
  private SignBoardDetailIdleActivity target;

  @UiThread
  public SignBoardDetailIdleActivity_ViewBinding(SignBoardDetailIdleActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignBoardDetailIdleActivity_ViewBinding(SignBoardDetailIdleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // only feeds that error message.
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    target.bt_out_signboard = Utils.findRequiredViewAsType(source, R.id.bt_out_signboard, "field 'bt_out_signboard'", Button.class);
    target.bt_scrap_signboard = Utils.findRequiredViewAsType(source, R.id.bt_scrap_signboard, "field 'bt_scrap_signboard'", Button.class);
    target.tv_check_record = Utils.findRequiredViewAsType(source, R.id.tv_check_record, "field 'tv_check_record'", TextView.class);
    // The argument order fixes the indices of tvs: 0 is the item name, 1 the sign board name and 2
    // the sign board number.
    target.tvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_signboard_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_signboard_num, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignBoardDetailIdleActivity target = this.target;
    // A second unbind reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_imgs = null;
    target.cl_bottom = null;
    target.bt_out_signboard = null;
    target.bt_scrap_signboard = null;
    target.tv_check_record = null;
    target.tvs = null;
  }
}
