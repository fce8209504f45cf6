/*
 * Supports the new-inspection screen by loading the buildings of the user's organisation and
 * creating an outdoor building task. Submitting works in two steps: all chosen photos are uploaded
 * in one multipart request to the image endpoint, and the returned image URL is then passed to
 * addOutPlan together with the user's organisation and the chosen building. Every result goes back
 * to the presenter through BaseModelCallBack.
 */
package com.bradedex.housekeeper.decoration.model;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.decoration.bean.BuildBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.contract.AddNewPlanContract;
import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.http.MSubscriber;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.FileUtils;

/**
 * 描述：新增巡检
 */

public class AddNewPlanImpl implements AddNewPlanContract.Model {

    @Override
    public void getBuildInfo(final BaseModelCallBack baseModelCallBack) {
        // The stored user's leftOrgId is the project id sent to the server; without a stored user
        // no request is made.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            baseModelCallBack.onFailure("获取项目错误");
            baseModelCallBack.onFinish();
            return;
        }
        // MSubscriber is accepted where a Subscriber of HttpHtmlResult<List<BuildBean>> is
        // expected, so onSuccess here receives only the payload list.
        DHttpMethods.getInstance().getBuildInfo(new MSubscriber<List<BuildBean>>() {
            @Override
            public void onSuccess(List<BuildBean> data) {
                baseModelCallBack.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure(msg);
            }

            @Override
            public void onFinish() {
                baseModelCallBack.onFinish();
            }
        }, userInfo.getLeftOrgId());
    }

    @Override
    public void submit(List<ImgBean> imgs,
                       final BuildBean buildBean, final BaseModelCallBack baseModelCallBack) {
        List<File> photos = new ArrayList<>();
        // Each ImgBean path becomes a File, so the upload list keeps the same order as imgs.
        for (ImgBean imgBean : imgs) {
            photos.add(new File(imgBean.getPath()));
        }
        boolean isFilesExsis = true;
        // If any one file is missing the whole submit fails before upload; an empty imgs list
        // passes this check and uploads no files.
        for (File f : photos) {
            if (!FileUtils.isFileExists(f)) {
                isFilesExsis = false;
            }
        }
        if (!isFilesExsis) {
            baseModelCallBack.onFailure("图片错误");
            return;
        }
        if (CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()) == null) {
            baseModelCallBack.onFailure("获取项目错误");
            return;
        }
        // All photos go under the one multipart key ImgeData, and OkGo calls back with the raw
        // response text, which is parsed by hand below.
        OkGo.post(Constant.decoration + "imageController/addImageArray")
                .addFileParams("ImgeData", photos)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only errcode 200 counts as success; any other code, or a body with
                            // no errcode, data or imageUrl, ends in onFailure.
                            if (jsonObject.getInt("errcode") == 200) {
                                String data = jsonObject.getString("data");
                                JSONObject items = new JSONObject(data);
                                String url = items.getString("imageUrl");
                                if (!StringUtils.isEmpty(url)) {
                                    // The first character is dropped when the URL is longer than
                                    // one character, so "xabc" becomes "abc", while a
                                    // one-character URL is kept as is.
                                    if (url.length() > 1) {
                                        url = url.substring(1);
                                    }
                                }
                                // The building task is created only after the upload succeeded, so
                                // the image address is always the one the server returned.
                                addBuild(url, buildBean,baseModelCallBack);
                            } else {
                                baseModelCallBack.onFailure("上传图片后台返回错误");
                            }
                        } catch (
                                JSONException e) {
                            baseModelCallBack.onFailure("上传图片网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseModelCallBack.onFailure("上传图片网络错误");
                    }
                });
    }

    /**
     * 上传
     * @param url
     */
    private void addBuild(String url, BuildBean buildBean,final BaseModelCallBack baseModelCallBack) {
        // User info is read again here, because this runs later, from the upload callback.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            baseModelCallBack.onFailure("获取项目错误");
            return;
        }
        // On success the caller gets a fixed message string rather than the server's EmptyBean.
        DHttpMethods.getInstance().addOutPlan(new MSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean data) {
                baseModelCallBack.onSuccess("添加成功");
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure(msg);
            }

            @Override
            public void onFinish() {
                baseModelCallBack.onFinish();
            }
        }, userInfo.getLeftOrgId(), userInfo.getLeftOrgName(),
                buildBean.getBuildId(), buildBean.getBuildName(), url);
    }
}
