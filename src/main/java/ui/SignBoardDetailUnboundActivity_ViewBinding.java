/*
 * Connects the unbound detail screen's bind button, record link and six labels to the activity's
 * fields through Butter Knife, and nulls them all on unbind. Lookups are required, so a missing id
 * or wrong view type throws while binding.
 */
package ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SignBoardDetailUnboundActivity_ViewBinding implements Unbinder {
  private SignBoardDetailUnboundActivity target;

  @UiThread
  public SignBoardDetailUnboundActivity_ViewBinding(SignBoardDetailUnboundActivity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignBoardDetailUnboundActivity_ViewBinding(SignBoardDetailUnboundActivity target,
      View source) {
    this.target = target;

    target.btn_binding = Utils.findRequiredViewAsType(source, R.id.btn_binding, "field 'btn_binding'", Button.class);
    target.tv_check_record = Utils.findRequiredViewAsType(source, R.id.tv_check_record, "field 'tv_check_record'", TextView.class);
    // Indices 0 to 5 are company, item, board name, board number, operator and create time,
    // matching the order in which the activity fills them.
    target.tvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_signboard_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_signboard_num, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_optor_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignBoardDetailUnboundActivity target = this.target;
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_binding = null;
    target.tv_check_record = null;
    target.tvs = null;
  }
}
