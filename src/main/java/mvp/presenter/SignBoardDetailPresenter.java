/*
 * Loads one sign board's detail for the detail screen. The request runs through Apphelper.rxObI2M
 * and its subscription joins the inherited disposable. Success hands response.data to the view,
 * and any failure reaches error, with a fixed retry message for thrown errors.
 */
package mvp.presenter;

import mvp.view.SignBoardDetailView;

import net.LimitedTimeServiceApi;

import utils.Apphelper;

/**
 * 标牌详情
 *
 */
public class SignBoardDetailPresenter extends BasePresenter<SignBoardDetailView>
{
    /**
     * 查看标牌详情
     *
     * @param boardId 标牌id号
     */
    public void querySignBoardDetail(String boardId)
    {
        // Requires attach first, since disposable is null before it.
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .querySignBoardDetail(boardId)
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        mView.querySignBoardDetail(response.data);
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
