/*
 * Callbacks for the creation record screen: one page of records with its page number, or an error.
 */
package mvp.view;

import bean.SignBoardRecordBean;

import java.util.List;

public interface SignBoardRecordView {

    void refreshSignBoardCreateRecordList(List<SignBoardRecordBean> list,int pageNum);

    void error(String message);
}
