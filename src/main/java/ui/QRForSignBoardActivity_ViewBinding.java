/*
 * Binds the close button, scan-line image and QR reader view of QRForSignBoardActivity by id under
 * a root view, defaulting to the window's decor view, and nulls those fields on unbind. A layout
 * missing any of these ids fails when binding.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.bradedex.housekeeper.R;

public class QRForSignBoardActivity_ViewBinding implements Unbinder {
    private QRForSignBoardActivity target;

    public QRForSignBoardActivity_ViewBinding(QRForSignBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRForSignBoardActivity_ViewBinding(QRForSignBoardActivity target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_wire = Utils.findRequiredViewAsType(source, R.id.iv_wire, "field 'iv_wire'", ImageView.class);
        target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qrCodeReaderView, "field 'qrCodeReaderView'", QRCodeReaderView.class);
    }

    @Override
    public void unbind() {
        QRForSignBoardActivity target = this.target;
        // After the first unbind target is null, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.iv_wire = null;
        target.qrCodeReaderView = null;
    }
}
