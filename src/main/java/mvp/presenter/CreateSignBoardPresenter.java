/*
 * Drives the sign-board creation screen. Each method sends one request through the
 * LimitedTimeServiceApi service, runs it through Apphelper.rxObI2M and adds the subscription to
 * the inherited disposable, so it must be called between attach and dettach. A successful response
 * passes its data to the matching view callback, and a failed one sends the server's errmsg to
 * error. Any thrown error prints its stack trace and shows a fixed retry message. The keyword and
 * classification queries feed the form, and createSignBoard submits it.
 */
package mvp.presenter;

import mvp.view.CreateSignBoardView;

import net.LimitedTimeServiceApi;

import utils.Apphelper;

/**
 * 创建标牌
 *
 */
public class CreateSignBoardPresenter extends BasePresenter<CreateSignBoardView>
{
    /**
     * 根据关键字查询标牌名称列表
     *
     * @param keyword 关键字：标牌名称、分类、标牌内容
     */
    public void querySignBoardNameList(String keyword)
    {
        // Adding to disposable ties the request to the view's lifetime: dettach disposes it, so no
        // callback reaches a detached view.
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .querySignBoardNameList(keyword)
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        mView.querySignBoardNames(response.data);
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
     * @param name             标牌名称
     * @param classificationId 分类id
     * @param content          标牌内容
     * @param remind           提醒文字，发动内容到响应，多个用逗号分隔
     * @param size             标牌尺寸
     */
    public void createSignBoard(String name, String classificationId, String content, String remind, String size)
    {
        // All five fields are passed on unchanged with no validation here, so empty or null values
        // reach the service as given.
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .createSignBoard(name, classificationId, content, remind, size)
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        mView.createSignBoardSuccess();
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
