/*
 * Wires the four views of BindingSignBoardActivity from a root view into its fields, and clears
 * them again on unbind.
 */
package ui;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;

public class BindingSignBoardActivity_ViewBinding implements Unbinder {
  private BindingSignBoardActivity target;

  public BindingSignBoardActivity_ViewBinding(BindingSignBoardActivity target) {
    // Without an explicit root, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindingSignBoardActivity_ViewBinding(BindingSignBoardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // expected class, and names the field in its message.
    target.ngv_binding_signboard = Utils.findRequiredViewAsType(source, R.id.ngv_binding_signboard, "field 'ngv_binding_signboard'", NineGridView.class);
    target.clt_root_view = Utils.findRequiredViewAsType(source, R.id.clt_root_view, "field 'clt_root_view'", ConstraintLayout.class);
    target.tv_signboard_num = Utils.findRequiredViewAsType(source, R.id.tv_signboard_num, "field 'tv_signboard_num'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    BindingSignBoardActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ngv_binding_signboard = null;
    target.clt_root_view = null;
    target.tv_signboard_num = null;
    target.btn_save = null;
  }
}
