/*
 * Binds the shared widgets of the sign board operation screen onto fields of a
 * SignBoardOperationActivity, and clears them again. The one-argument constructor finds views
 * through the window's decor view and hands off to the two-argument constructor, which resolves
 * each id with Utils.findRequiredViewAsType. unbind nulls every bound field and the stored target,
 * so it can run only once. Subclass bindings call this constructor first and call this unbind
 * last.
 */
package ui.signboardoperation;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;

public class SignBoardOperationActivity_ViewBinding implements Unbinder {
  private SignBoardOperationActivity target;

  public SignBoardOperationActivity_ViewBinding(SignBoardOperationActivity target) {
    // The decor view spans the whole window, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignBoardOperationActivity_ViewBinding(SignBoardOperationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.ngv_pic = Utils.findRequiredViewAsType(source, R.id.ngv_pic, "field 'ngv_pic'", NineGridView.class);
    target.clt_scroll_root_view = Utils.findRequiredViewAsType(source, R.id.clt_scroll_root_view, "field 'clt_scroll_root_view'", ConstraintLayout.class);
    target.btn_operation = Utils.findRequiredViewAsType(source, R.id.btn_operation, "field 'btn_operation'", Button.class);
    target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_img_must = Utils.findRequiredViewAsType(source, R.id.tv_img_must, "field 'tv_img_must'", TextView.class);
    target.tv_upload_img_hint = Utils.findRequiredViewAsType(source, R.id.tv_upload_img_hint, "field 'tv_upload_img_hint'", TextView.class);
    target.tv_msg_hint = Utils.findRequiredViewAsType(source, R.id.tv_msg_hint, "field 'tv_msg_hint'", TextView.class);
    target.tv_must = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tv_must'", TextView.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.g_time = Utils.findRequiredViewAsType(source, R.id.g_time, "field 'g_time'", Group.class);
    target.g_bottom = Utils.findRequiredViewAsType(source, R.id.g_bottom, "field 'g_bottom'", Group.class);
    target.tv_add_signboard = Utils.findRequiredViewAsType(source, R.id.tv_add_signboard, "field 'tv_add_signboard'", TextView.class);
    target.rv_signboard_code = Utils.findRequiredViewAsType(source, R.id.rv_signboard_code, "field 'rv_signboard_code'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignBoardOperationActivity target = this.target;
    // A second call fails loudly here instead of quietly nulling fields that may since have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above fail on any later call, even if
    // nulling a field below were to throw.
    this.target = null;

    target.ngv_pic = null;
    target.clt_scroll_root_view = null;
    target.btn_operation = null;
    target.tv_classification = null;
    target.tv_name = null;
    target.tv_img_must = null;
    target.tv_upload_img_hint = null;
    target.tv_msg_hint = null;
    target.tv_must = null;
    target.et_msg = null;
    target.g_time = null;
    target.g_bottom = null;
    target.tv_add_signboard = null;
    target.rv_signboard_code = null;
  }
}
