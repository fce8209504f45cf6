/*
 * Loads paged operation records for sign boards. Two shorter overloads fill the arguments they
 * omit with null or a fixed type and pass everything to the six-argument query. That query
 * subscribes through the inherited disposable and hands the rows and pageInfo.total to the view on
 * success. Server failures pass errmsg to error, and thrown errors show a fixed retry message.
 */
package mvp.presenter;

import mvp.view.SignBoardRecordView;

import net.LimitedTimeServiceApi;

import utils.Apphelper;

/**
 * 标牌记录
 *
 */
public class SignBoardRecordPresenter extends BasePresenter<SignBoardRecordView>
{
    /**
     * 获取指定标牌绑定记录列表
     *
     * @param keyword  关键字
     * @param boardId  标牌id
     * @param pageNum  页码
     * @param pageSize 每页条数
     */
    public void querySignBoardCreateRecordList(String keyword, String boardId, int pageNum, int pageSize)
    {
        // Type "1" limits the list to binding records for this board, and operator is left null.
        querySignBoardRecordList(keyword, boardId, "1", null, pageNum, pageSize);
    }

    /**
     * 获取指定标牌记录列表
     *
     * @param type     操作类型：1 绑定； 2 领用 ；3 回收 ； 4报废； 5换户 ； 6版本升级
     * @param operator 操作人
     * @param pageNum  页码
     * @param pageSize 每页条数
     */
    public void querySignBoardRecordList(String type, String operator, int pageNum, int pageSize)
    {
        // Keyword and board id are null here, so the list is filtered by type and operator alone.
        querySignBoardRecordList(null, null, type, operator, pageNum, pageSize);
    }


    /**
     * @param keyword  关键字
     * @param boardId  标牌id
     * @param type     操作类型：1 绑定； 2 领用 ；3 回收 ； 4报废； 5换户 ； 6版本升级 7编辑
     * @param operator 操作人
     * @param pageNum  页码
     * @param pageSize 每页条数
     */
    public void querySignBoardRecordList(String keyword, String boardId, String type, String operator,
                                         int pageNum, int pageSize)
    {
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .querySignBoardRecordList(keyword, boardId, type, operator, pageNum, pageSize)
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        // Every overload reports through refreshSignBoardCreateRecordList,
                        // whatever type was requested.
                        mView.refreshSignBoardCreateRecordList(response.data, response.pageInfo.total);
                    }
                    else
                    {
                        mView.error(response.errmsg);
                    }
                }, throwable ->
                {
                    throwable.printStackTrace();
                    mView.error("请求失败，请稍后重试");
                }));
    }
}
