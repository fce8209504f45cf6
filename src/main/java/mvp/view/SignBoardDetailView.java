/*
 * Callbacks for the board detail screen: the loaded board or an error message.
 */
package mvp.view;

import bean.SignBoardBean;

public interface SignBoardDetailView {
    void querySignBoardDetail(SignBoardBean bean);

    void error(String message);
}
