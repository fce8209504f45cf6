/*
 * Callbacks of the key lend/return screens: the QR check and the lend/return results.
 */
package com.bradedex.housekeeper.housemanger.view.key;

import com.bradedex.housekeeper.housemanger.bean.QRCodeUidBean;

import www.jinke.com.library.base.IBaseView;

public interface IReturnKeyView extends IBaseView {
    void onCheckQRCode(QRCodeUidBean qrCodeUidBean);
}
