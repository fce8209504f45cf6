/*
 * Reports one inspection point and keeps the offline copies of inspection data on the device.
 * upData chains three server steps in order: it uploads the photos, saves the user point, then
 * saves the inspection record, and each step starts only from the previous step's success
 * callback. Once the record is saved, the local point list and the offline record for that plan
 * id, along with its photo files, are deleted through DecorationDBDao. Offline saving replaces any
 * stored entry with the same id. Regulation types and positions are read from the local database,
 * not the network.
 */
package com.bradedex.housekeeper.decoration.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.Treebean;
import com.bradedex.housekeeper.decoration.contract.DecorationInspectContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.http.MSubscriber;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 描述：巡检上报
 */

public class DecorationInspectImpl implements DecorationInspectContract.Model {


    @Override
    public void getRegulationsType(BaseModelCallBack baseModelCallBack) {
        // Reads from the local database synchronously, so onSuccess and onFinish fire on the
        // calling thread before this method returns.
        baseModelCallBack.onSuccess(DecorationDBDao.getInstance().findRegulationTypes());
        baseModelCallBack.onFinish();
    }

    /**
     * Read once when the instance is built, so this instance keeps using the same user even if the
     * stored user info changes later.
     */
    private UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());

    @Override
    public void upData(List<File> files, final String personName, final String pointNum,
                       final String houseNo, final String planId, final Map<String, String> map, final BaseModelCallBack baseModelCallBack) {
        if (map == null) {
            baseModelCallBack.onFailure("上传信息为空");
            return;
        }
        // Uploads the photos in one multipart request under the ImgeData key; the returned URL is
        // needed before the point and record can be saved.
        OkGo.post(Constant.decoration + "imageController/addImageArray")
                .addFileParams("ImgeData", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("errcode") == 200) {
                                String data = jsonObject.getString("data");
                                JSONObject items = new JSONObject(data);
                                // Same URL handling as the new-plan upload: the first character is
                                // dropped when the URL is longer than one character.
                                String url = items.getString("imageUrl");
                                if (!StringUtils.isEmpty(url)) {
                                    if (url.length() > 1) {
                                        url = url.substring(1);
                                    }
                                }
                                // This writes into the caller's own map, so after this call that
                                // map also holds imgUrl.
                                map.put("imgUrl", url);

                                // Arguments are passed by position, so pointNum fills
                                // DHttpMethods' houseId and goes out as pointId, personName
                                // becomes patrolPosion and houseNo becomes resPosion.
                                saveUserPoint(personName, pointNum, houseNo, planId, map, baseModelCallBack);

                            } else {
                                baseModelCallBack.onFailure("上传图片后台返回错误");
                            }
                        } catch (JSONException e) {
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
     * 保存用户点位
     *
     * @param personName
     * @param pointNum
     * @param houseNo
     * @param planId
     * @param map
     * @param baseModelCallBack
     */
    private void saveUserPoint(String personName, String pointNum, String houseNo,
                               final String planId, final Map<String, String> map, final BaseModelCallBack baseModelCallBack) {
        DHttpMethods.getInstance().saveUserPoint(new MSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean data) {
                // The record is saved only once the point was saved, so a failed point save leaves
                // no record on the server.
                saveRecordPoint(map, planId, baseModelCallBack);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure("保存点位信息失败:" + msg);
            }

            // Left empty so the caller's onFinish fires once, from saveRecordPoint at the end of
            // the chain, and not also here in the middle.
            @Override
            public void onFinish() {

            }
        }, pointNum, personName, houseNo, userInfo.getName(), planId);
    }

    /**
     * 保存巡检记录
     *
     * @param map
     * @param planId
     * @param baseModelCallBack
     */
    private void saveRecordPoint(Map<String, String> map, final String planId, final BaseModelCallBack baseModelCallBack) {
        DHttpMethods.getInstance().saveRecordPoint(new MSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean data) {
                // The caller hears of success before local cleanup runs; cleanup is keyed by
                // planId together with the user's org and user id.
                baseModelCallBack.onSuccess(data);
                deleteLocalPar(planId);
                deleteOutLine(planId);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure("上传信息失败：" + msg);
            }

            @Override
            public void onFinish() {
                baseModelCallBack.onFinish();
            }
        }, map);
    }

    private void deleteLocalPar(String planId) {
        // With no stored user there is no key for the local rows, so nothing is deleted.
        if (userInfo == null) {
            return;
        }
        DecorationDBDao.getInstance().deleteParListById(planId, userInfo.getLeftOrgId(), userInfo.getUserId());
    }

    /**
     * 删除离线巡检信息，连同其本地图片文件
     *
     * @param id
     */
    private void deleteOutLine(String id) {
        if (userInfo == null || StringUtils.isEmpty(id)) {
            return;
        }
        // Offline records are scoped by org and user id, so an id stored for another user is not
        // found here.
        OutLineDataBean outLineDataBean = DecorationDBDao.getInstance().findOutLineDataById(id, userInfo.getLeftOrgId(), userInfo.getUserId());
        if (outLineDataBean != null && !StringUtils.isEmpty(outLineDataBean.getImage())) {
            Gson gson = new Gson();
            // The image field holds a JSON array of file paths, for example ["/a.jpg","/b.jpg"],
            // which gives two Files to delete.
            List<String> images = gson.fromJson(outLineDataBean.getImage(), new TypeToken<List<String>>() {
            }.getType());
            if (images != null && images.size() > 0) {
                List<File> files = new ArrayList<>();
                for (String path : images) {
                    files.add(new File(path));
                }
                deleteTempPhotoFile(files);
            }
        }
        // The database row is removed whether or not it had images or the image field parsed to
        // anything.
        DecorationDBDao.getInstance().deleteOutLineData(id, userInfo.getLeftOrgId(), userInfo.getUserId());
    }

    @Override
    public void saveOutLineData(OutLineDataBean bean, BaseModelCallBack baseModelCallBack) {
        if (bean == null) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        // Any stored entry with this id is removed first (its photo files are kept), so at most
        // one offline entry exists per id.
        if (!StringUtils.isEmpty(bean.getId()))
            DecorationDBDao.getInstance().deleteOutLineData(bean.getId(), userInfo.getLeftOrgId(), userInfo.getUserId());
        DecorationDBDao.getInstance().addOutLineData(bean, userInfo.getLeftOrgId(), userInfo.getUserId());
        // The local point list for the same id is cleared once the offline entry is written.
        deleteLocalPar(bean.getId());
        baseModelCallBack.onSuccess("");
        baseModelCallBack.onFinish();
    }

    /**
     * 删除临时照片文件
     *
     * @param photos
     */
    private void deleteTempPhotoFile(List<File> photos) {
        if (photos == null || photos.size() <= 0) {
            return;
        }
        for (File f : photos) {
            // Only existing regular files are deleted; missing paths and directories are skipped,
            // and the result of delete is not checked.
            if (f.exists() && f.isFile()) {
                f.delete();
            }
        }
    }

    @Override
    public void getPosition(BaseModelCallBack baseModelCallBack) {
        // The position tree is stored as a JSON string and decoded into Treebean on each call.
        String json = DecorationDBDao.getInstance().findPosition();
        Gson gson = new Gson();
        Treebean treebean = gson.fromJson(json, Treebean.class);
        // When the stored JSON decodes to null, no callback is made.
        if(treebean!=null){
            baseModelCallBack.onSuccess(treebean.getTree());
        }
    }

}
