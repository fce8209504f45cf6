/*
 * Callbacks for the board list screen: one page of boards with its page number, the
 * classifications, or an error.
 */
package mvp.view;

import bean.SignBoardBean;
import bean.SignBoardClassificationBean;

import java.util.List;

public interface SignBoardManagerView {

    void refreshSignBoardList(List<SignBoardBean> list,int pageNum);

    void queryclassifications(List<SignBoardClassificationBean> bean);


    void error(String message);
}
