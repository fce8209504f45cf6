/*
 * Finds the eight views of a LedHistoryHolder row in the source view and writes them into the
 * holder's fields. The six text views are cast to TextView, and the two divider views are kept as
 * plain View. unbind releases all of them.
 */
package com.bradedex.housekeeper.led.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class LedHistoryAdapter$LedHistoryHolder_ViewBinding implements Unbinder {
  private LedHistoryAdapter.LedHistoryHolder target;

  public LedHistoryAdapter$LedHistoryHolder_ViewBinding(LedHistoryAdapter.LedHistoryHolder target,
      View source) {
    this.target = target;

    // The description string names the target field and is used in the error raised when the id is
    // missing from the layout.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling this.target lets the fields still be cleared after
    // the binding is marked as released. A second unbind finds null and throws
    // IllegalStateException.
    LedHistoryAdapter.LedHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.tvProjectName = null;
    target.tvUser = null;
    target.tvDevice = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.lineBottom = null;
  }
}
