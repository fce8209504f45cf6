/*
 * Backs the QR and sign-board detail screen with two requests, each subscribed through the
 * inherited disposable and so valid only between attach and dettach. Success passes response.data
 * to the view, and a failed response passes errmsg to error. A thrown error prints its trace and
 * shows a fixed retry message.
 */
package mvp.presenter;

import mvp.view.QRForSignBoardView;

import net.LimitedTimeServiceApi;

import utils.Apphelper;

/**
 * 查看二维及标牌详情
 *
 */
public class QRForSignBoardPresenter extends BasePresenter<QRForSignBoardView>
{
    /**
     * 查看标牌详情
     *
     * @param boardId 标牌id号
     */
    public void querySignBoardDetail(String boardId)
    {
        // Same request as in SignBoardDetailPresenter, reported to this screen's view instead.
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

    /**
     * 校验标牌状态
     *
     * @param boardId 标牌id号
     * @param type    询问校验的状态
     */
    public void verfiyBoardStatus(String boardId, int type)
    {
        // type is sent as given, and the view receives the returned data only when the server
        // reports success.
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .verfiyBoardStatus(boardId, type)
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        mView.verfiyBoardStatusSuccess(response.data);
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
