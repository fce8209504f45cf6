/*
 * Binds the activity's five annotated view fields to views found by id under a root view, and
 * clears them again. The one-argument constructor uses the window's decor view as root; unbind
 * nulls every field and may run only once.
 */
package ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SignBoardProcessingRecordActivity_ViewBinding implements Unbinder {
  private SignBoardProcessingRecordActivity target;

  public SignBoardProcessingRecordActivity_ViewBinding(SignBoardProcessingRecordActivity target) {
    // The decor view is used as the root so ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SignBoardProcessingRecordActivity_ViewBinding(SignBoardProcessingRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws, naming the field, if the id is missing from the layout.
    target.v_processing_type = Utils.findRequiredView(source, R.id.v_processing_type, "field 'v_processing_type'");
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.srl_record = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srl_record'", SwipeRefreshLayout.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignBoardProcessingRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_processing_type = null;
    target.tv_type = null;
    target.v_line = null;
    target.srl_record = null;
    target.rv_record = null;
  }
}
