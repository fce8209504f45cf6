/*
 * Callbacks for the QR board screen: board details, the verified status result, or an error.
 */
package mvp.view;

import bean.SignBoardBean;

public interface QRForSignBoardView {
    void querySignBoardDetail(SignBoardBean bean);

    void verfiyBoardStatusSuccess(SignBoardBean bean);

    void error(String message);
}
