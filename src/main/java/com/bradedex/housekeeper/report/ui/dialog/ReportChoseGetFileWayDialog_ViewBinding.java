/*
 * Attaches the three option views of ReportChoseGetFileWayDialog to its onClicked method when
 * constructed, and detaches them in unbind. BaseDialog's bind call on the inflated view uses the
 * two-argument constructor, so lookups search that view. Each view gets its own debouncing
 * listener that passes the clicked view on. The view references are kept so that unbind can remove
 * the listeners.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ReportChoseGetFileWayDialog_ViewBinding implements Unbinder {
  private ReportChoseGetFileWayDialog target;

  private View viewCamera;

  private View viewAlbum;

  private View viewCancel;

  public ReportChoseGetFileWayDialog_ViewBinding(ReportChoseGetFileWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportChoseGetFileWayDialog_ViewBinding(final ReportChoseGetFileWayDialog target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the layout, so the layout must contain all three
    // options.
    view = Utils.findRequiredView(source, R.id.txwCamera, "method 'onClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txwAlbum, "method 'onClicked'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txwCanel, "method 'onClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
