/*
 * ButterKnife binding for WorkbeanchItemAdapter's cell holder. The constructor finds the image,
 * text and layout views in the cell and assigns them to the holder's fields, and unbind releases
 * all three.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class WorkbeanchItemAdapter$CheckAttrituesHolder_ViewBinding implements Unbinder {
  private WorkbeanchItemAdapter.CheckAttrituesHolder target;

  public WorkbeanchItemAdapter$CheckAttrituesHolder_ViewBinding(
      WorkbeanchItemAdapter.CheckAttrituesHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view is present and that it has the right type. It throws
    // with the field name in the message if the layout lacks the id or holds a different view
    // class there.
    target.itemWorkbenchImage = Utils.findRequiredViewAsType(source, R.id.item_workbench_image, "field 'itemWorkbenchImage'", ImageView.class);
    target.itemWorkbenchText = Utils.findRequiredViewAsType(source, R.id.item_workbench_text, "field 'itemWorkbenchText'", TextView.class);
    target.itemWorkbenchInspectionLayout = Utils.findRequiredViewAsType(source, R.id.item_workbench_inspection_layout, "field 'itemWorkbenchInspectionLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkbeanchItemAdapter.CheckAttrituesHolder target = this.target;
    // Only one unbind is allowed; target is cleared after the first, so a repeat fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWorkbenchImage = null;
    target.itemWorkbenchText = null;
    target.itemWorkbenchInspectionLayout = null;
  }
}
