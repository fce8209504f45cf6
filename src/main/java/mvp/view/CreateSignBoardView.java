/*
 * Callbacks the sign board creation screen receives: loaded classifications, names for one
 * classification, creation success, or an error message.
 */
package mvp.view;

import bean.SignBoardClassificationBean;
import bean.SignBoardNameBean;

import java.util.List;

public interface CreateSignBoardView {

    void queryclassifications(List<SignBoardClassificationBean> bean);

    void querySignBoardNames(List<SignBoardNameBean> bean);

    void createSignBoardSuccess();

    void error(String message);
}
