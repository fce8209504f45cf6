/*
 * Extends the base operation binding with this screen's time label and anchor line. Its unbind
 * clears these two fields, then delegates to the base unbind, which clears the shared fields.
 */
package ui.signboardoperation;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SignBoardChangeTimeActivity_ViewBinding extends SignBoardOperationActivity_ViewBinding {
  private SignBoardChangeTimeActivity target;

  public SignBoardChangeTimeActivity_ViewBinding(SignBoardChangeTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignBoardChangeTimeActivity_ViewBinding(SignBoardChangeTimeActivity target, View source) {
    // The base constructor first binds the shared fields from the same root.
    super(target, source);

    this.target = target;

    target.tv_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  public void unbind() {
    SignBoardChangeTimeActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plan_time = null;
    target.v_line = null;

    super.unbind();
  }
}
