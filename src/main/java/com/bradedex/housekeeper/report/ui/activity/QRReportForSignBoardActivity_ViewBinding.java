/*
 * Binds the close button, the scan-line image and the QR reader view of
 * QRReportForSignBoardActivity, looking each one up by id in a root view. unbind nulls them again
 * and throws if the bindings were already cleared.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.bradedex.housekeeper.R;

public class QRReportForSignBoardActivity_ViewBinding implements Unbinder {
  private QRReportForSignBoardActivity target;

  public QRReportForSignBoardActivity_ViewBinding(QRReportForSignBoardActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QRReportForSignBoardActivity_ViewBinding(QRReportForSignBoardActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type throws here at bind time rather than leaving the field null.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_wire = Utils.findRequiredViewAsType(source, R.id.iv_wire, "field 'iv_wire'", ImageView.class);
    target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qrCodeReaderView, "field 'qrCodeReaderView'", QRCodeReaderView.class);
  }

  @Override
  public void unbind() {
    QRReportForSignBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.iv_wire = null;
    target.qrCodeReaderView = null;
  }
}
