/*
 * Feeds the sign-board management list: one request loads the classifications used for filtering,
 * and another loads a filtered page of boards. Both subscriptions join the inherited disposable,
 * so they run only between attach and dettach and are cancelled by dettach. Server failures pass
 * errmsg to error, and thrown errors print a trace and show a fixed retry message.
 */
package mvp.presenter;

import mvp.view.SignBoardManagerView;

import net.LimitedTimeServiceApi;

import utils.Apphelper;

/**
 * 标牌管理
 *
 */
public class SignBoardManagerPresenter extends BasePresenter<SignBoardManagerView>
{
    /**
     * 查询标牌分类列表
     */
    public void querySignBoardClassificationList()
    {
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .querySignBoardClassificationList()
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        mView.queryclassifications(response.data);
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

    /**
     * @param keyword          关键字
     * @param classificationId 分类id
     * @param status           状态 ： 0 未出库 1已出库 未注销 2已注销
     * @param operator         操作人查询
     * @param pageNum          页码
     * @param pageSize         每页条数
     */
    public void querySignBoardList(String keyword, String classificationId, String status,
                                   String operator, int pageNum, int pageSize)
    {

        // Filters pass through as given, so a null keyword, classification, status or operator is
        // sent as null, and pageNum with pageSize selects the page.
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .querySignBoardList(keyword, classificationId, status, operator, pageNum, pageSize)
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        // The total count from pageInfo is passed with the page's rows, so the
                        // view can compare the rows loaded so far against the whole result.
                        mView.refreshSignBoardList(response.data, response.pageInfo.total);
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
