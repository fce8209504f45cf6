/*
 * Connects the in-use detail screen's views to its activity's fields through Butter Knife, and
 * releases them on unbind. Each field is found by id under a root view and cast to its declared
 * type. The seven labels are gathered into tvs in a fixed order, which the activity relies on when
 * it fills them by index. unbind nulls every field and the stored target, and throws if called a
 * second time.
 */
package ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SignBoardDetailInUseActivity_ViewBinding implements Unbinder {
  private SignBoardDetailInUseActivity target;

  @UiThread
  public SignBoardDetailInUseActivity_ViewBinding(SignBoardDetailInUseActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignBoardDetailInUseActivity_ViewBinding(SignBoardDetailInUseActivity target,
      View source) {
    this.target = target;

    // This is a ConstraintLayout Group. When the activity changes its visibility, the views the
    // group references are shown or hidden together.
    target.g_post_code = Utils.findRequiredViewAsType(source, R.id.g_post_code, "field 'g_post_code'", Group.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    target.bt_change_time = Utils.findRequiredViewAsType(source, R.id.bt_change_time, "field 'bt_change_time'", Button.class);
    target.bt_return_signboard = Utils.findRequiredViewAsType(source, R.id.bt_return_signboard, "field 'bt_return_signboard'", Button.class);
    target.bt_scrap_signboard = Utils.findRequiredViewAsType(source, R.id.bt_scrap_signboard, "field 'bt_scrap_signboard'", Button.class);
    target.tv_check_record = Utils.findRequiredViewAsType(source, R.id.tv_check_record, "field 'tv_check_record'", TextView.class);
    // The list order is the index contract for the activity: 0 item, 1 board name, 2 board number,
    // 3 operator, 4 out time, 5 post code, 6 planned return time. Every lookup is required and
    // throws rather than returning null, so the null filter drops no entry here.
    target.tvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_signboard_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_signboard_num, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_optor_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_post_code, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignBoardDetailInUseActivity target = this.target;
    // Guards against a second call; the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.g_post_code = null;
    target.rv_imgs = null;
    target.cl_bottom = null;
    target.bt_change_time = null;
    target.bt_return_signboard = null;
    target.bt_scrap_signboard = null;
    target.tv_check_record = null;
    target.tvs = null;
  }
}
