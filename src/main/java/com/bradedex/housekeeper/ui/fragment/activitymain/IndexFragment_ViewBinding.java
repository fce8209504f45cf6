/*
 * Binds seven IndexFragment view fields from a root view and sends clicks on the title text and
 * the scan icon to the fragment's single onClick. That method receives the clicked view, so it can
 * tell the two apart. The two clickable views are also kept in this object so unbind can detach
 * their listeners. Unbind clears the fragment's fields and those references, and may run only
 * once.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.view.ShanShapeView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Held only so unbind can remove the listener installed in the constructor. The fragment's own
   * textTitle field is nulled separately.
   */
  private View textTitleClickView;

  private View ivScanClickView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain View and then cast, so one instance serves as both the field
    // value and the listener host. A missing id throws, with the quoted description in the
    // message.
    view = Utils.findRequiredView(source, R.id.fragment_workbench_text_title, "field 'textTitle' and method 'onClick'");
    target.textTitle = Utils.castView(view, R.id.fragment_workbench_text_title, "field 'textTitle'", TextView.class);
    textTitleClickView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes it. Rapid repeat clicks are filtered before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rvWorkbenchTop = Utils.findRequiredViewAsType(source, R.id.rv_workbench_top, "field 'rvWorkbenchTop'", RecyclerView.class);
    target.ShanShapeView = Utils.findRequiredViewAsType(source, R.id.ShanShapeView, "field 'ShanShapeView'", ShanShapeView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.rl = null;
    target.rvWorkbenchTop = null;
    target.ShanShapeView = null;
    target.recyclerView = null;
    target.tvBlank = null;
    target.ivScan = null;

    // Listeners are removed after the fields are nulled. This works because the click views are
    // separate references held by this binder, not the fragment's fields.
    textTitleClickView.setOnClickListener(null);
    textTitleClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
  }
}
