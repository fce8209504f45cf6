/*
 * Binds the four outbound-only widgets on top of those bound by the base binding. The constructor
 * calls super first, so the shared fields are set before its own. unbind clears its own fields and
 * then hands off to super.unbind, which clears the shared fields and the parent's copy of the
 * target.
 */
package ui.signboardoperation;

import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SignBoardOutActivity_ViewBinding extends SignBoardOperationActivity_ViewBinding {
  /**
   * Shadows the parent's target field. Both hold the same activity, and each unbind clears its
   * own.
   */
  private SignBoardOutActivity target;

  public SignBoardOutActivity_ViewBinding(SignBoardOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignBoardOutActivity_ViewBinding(SignBoardOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.g_post_code = Utils.findRequiredViewAsType(source, R.id.g_post_code, "field 'g_post_code'", Group.class);
    target.et_post_code = Utils.findRequiredViewAsType(source, R.id.et_post_code, "field 'et_post_code'", EditText.class);
  }

  @Override
  public void unbind() {
    SignBoardOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plan_time = null;
    target.v_line = null;
    target.g_post_code = null;
    target.et_post_code = null;

    // Delegating last means a repeated unbind throws from this class's own check before the parent
    // is reached.
    super.unbind();
  }
}
