/*
 * Callbacks of the key QR result screen.
 */
package com.bradedex.housekeeper.housemanger.view.key;

import www.jinke.com.library.base.IBaseView;

public interface IQRCodeView extends IBaseView {
    void onFail(int code, String msg);

    void onSuccess();
}
