/*
 * Submits an outdoor inspection as a chain of asynchronous calls, and also reads regulation types
 * from the local database and keeps unsent inspections offline. upOutData uploads the
 * violation-room images, then the outdoor images, then saves the point, then saves the task
 * record. Each step starts the next one only from its success callback, and any failure ends the
 * chain with onFailure. The caller's upInfoMap is filled in along the way with "result" and
 * "imgUrl". The user loaded at construction scopes every database lookup and deletion.
 */
package com.bradedex.housekeeper.decoration.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.decoration.bean.AddRegulationHouseBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.UpRegulationHouseBean;
import com.bradedex.housekeeper.decoration.contract.OutInspectContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.http.MSubscriber;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class OutInspectImpl implements OutInspectContract.Model {
    /**
     * Assigned only in the constructor. When it is null, upOutData fails at once, and the offline
     * save and both delete helpers return without touching the database.
     */
    private UserInfo userInfo;

    public OutInspectImpl() {
        userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
    }

    @Override
    public void getRegulationsType(BaseModelCallBack baseModelCallBack) {
        // Runs synchronously on the calling thread and has no failure path: onSuccess and then
        // onFinish are always called.
        baseModelCallBack.onSuccess(DecorationDBDao.getInstance().findRegulationTypes());
        baseModelCallBack.onFinish();
    }

    /**
     * Only the two early checks below run before any network call. The rest runs in network
     * callbacks. Along this upload path, baseModelCallBack.onFinish is never called; only
     * onSuccess or onFailure is.
     */
    @Override
    public void upOutData(List<AddRegulationHouseBean> regulationHouseBeans,
                          List<File> outImageFile, List<File> regulationHouseFiles,
                          Map<String, String> upInfoMap, String planId, String currentPoint,
                          String house_id,String id, BaseModelCallBack baseModelCallBack) {
        if (userInfo == null) {
            baseModelCallBack.onFailure("获取用户信息失败");
            return;
        }
        if (upInfoMap == null) {
            baseModelCallBack.onFailure("上传信息为空");
            return;
        }

        // With no violation-room files, step one is skipped and "result" is set to an empty JSON
        // array, so the key is always present when step two runs.
        if (regulationHouseFiles != null && regulationHouseFiles.size() > 0) {
            ((PostRequest) OkGo.post(Constant.decoration + "imageController/addImageArray")
                    .addFileParams("ImgeData", regulationHouseFiles))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                int code = jsonObject.getInt("errcode");
                                if (code == 200) {
                                    JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                                    String imageUrl =
                                            dataObject.getString("imageUrl");
                                    // The reply carries one string of comma-joined URLs. Its first
                                    // character is dropped before use. An empty or one-character
                                    // value is treated as an error here, unlike in step two.
                                    if (!StringUtils.isEmpty(imageUrl) && imageUrl.length() > 1) {
                                        imageUrl = imageUrl.substring(1);
                                        // Fails when the number of returned URLs differs from the
                                        // total count of ImgBeans across the beans. In that case
                                        // no bean's imgUrl is changed.
                                        if (setRegulationHouseUrl(imageUrl, regulationHouseBeans)) {
                                            // Converts each bean into an UpRegulationHouseBean.
                                            // The bean's house number goes into the houseName
                                            // field. The list is serialised with Gson into
                                            // upInfoMap under "result".
                                            List<UpRegulationHouseBean> list = new ArrayList<>();
                                            for (AddRegulationHouseBean bean : regulationHouseBeans) {
                                                UpRegulationHouseBean upBean = new UpRegulationHouseBean();
                                                upBean.setContent(bean.getContent());
                                                upBean.setHouseId(bean.getHouseId());
                                                upBean.setHouseName(bean.getHouseNo());
                                                upBean.setImgUrl(bean.getImgUrl());
                                                list.add(upBean);
                                            }
                                            Gson gson = new Gson();
                                            // Writes into the caller's map directly. The same map
                                            // object is passed on and later receives "imgUrl" and
                                            // is sent whole in step four.
                                            upInfoMap.put("result", gson.toJson(list));
                                            upDataStepTwo(outImageFile, upInfoMap, planId, currentPoint, house_id, id, baseModelCallBack);
                                        } else {
                                            baseModelCallBack.onFailure("上传违章房间图片返回错误");
                                        }
                                    } else {
                                        baseModelCallBack.onFailure("上传违章房间图片返回错误");
                                    }
                                } else {
                                    baseModelCallBack.onFailure("上传违章房间图片返回错误");
                                }
                            } catch (JSONException e) {
                                baseModelCallBack.onFailure("上传违章房间图片返回错误");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            baseModelCallBack.onFailure("上传违章房间图片网络错误");
                        }
                    });
        } else {
            upInfoMap.put("result", "[]");
            upDataStepTwo(outImageFile, upInfoMap, planId, currentPoint,house_id, id, baseModelCallBack);
        }
    }

    /**
     * Step two uploads the outdoor images to the same endpoint and field name as step one. On
     * errcode 200 it continues to step three even when the returned imageUrl is short.
     */
    private void upDataStepTwo(List<File> outImageFile, Map<String, String> upInfoMap,
                               String planId, String currentPoint,String house_id, String id,
                               BaseModelCallBack baseModelCallBack) {
        ((PostRequest) OkGo.post(Constant.decoration + "imageController/addImageArray")
                .addFileParams("ImgeData", outImageFile))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("errcode");
                            if (code == 200) {
                                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                                String imageUrl =
                                        dataObject.getString("imageUrl");
                                // Unlike step one, an empty or one-character URL is not rejected;
                                // it is stored unchanged under "imgUrl".
                                if (!StringUtils.isEmpty(imageUrl) && imageUrl.length() > 1) {
                                    imageUrl = imageUrl.substring(1);
                                }
                                upInfoMap.put("imgUrl", imageUrl);
                                upDataStepThree(planId, currentPoint,house_id, id, upInfoMap, baseModelCallBack);
                            } else {
                                baseModelCallBack.onFailure("上传外立面图片返回失败");
                            }
                        } catch (JSONException e) {
                            baseModelCallBack.onFailure("上传外立面图片返回失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseModelCallBack.onFailure("上传外立面图片网路错误");
                    }
                });
    }

    /**
     * Step three sends the point, plan, house, the user's name from userInfo and the record id to
     * saveUserPoint. Only onSuccess moves the chain on; onFinish is deliberately empty, so the
     * caller's onFinish is not triggered here.
     */
    private void upDataStepThree(String planId, String currentPoint,String house_id,String id,
                                 Map<String, String> upInfoMap, BaseModelCallBack baseModelCallBack) {
        DHttpMethods.getInstance().saveUserPoint(new MSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                upDataStepFour(id, upInfoMap, baseModelCallBack);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure("保存点位信息失败");
            }

            @Override
            public void onFinish() {

            }
        }, currentPoint, planId, house_id,userInfo.getName(), id);
    }

    /**
     * Step four sends the accumulated upInfoMap as the task record. The local cleanup runs before
     * onSuccess is reported, so the caller sees success only after the local copies are removed.
     */
    private void upDataStepFour(String id, Map<String, String> upInfoMap,
                                BaseModelCallBack baseModelCallBack) {


        DHttpMethods.getInstance().saveBuildTaskRecord(new MSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                // Removes the local draft rows for this id, then the offline record and its photo
                // files. Both helpers skip their work when userInfo is null.
                deleteLocalPar(id);
                deleteOutOffLine(id);
                baseModelCallBack.onSuccess(emptyBean);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure("上传信息失败");
            }

            @Override
            public void onFinish() {

            }
        }, upInfoMap);
    }

    /**
     * Hands out the comma-separated URLs to the beans in list order, each taking as many as it has
     * ImgBeans. Example: beans with 2, 0 and 3 images and str "a,b,c,d,e" give 5 = 2+0+3 entries.
     * The first bean gets "a,b", the second is left as is, and the third gets "c,d,e".
     */
    private boolean setRegulationHouseUrl(String str, List<AddRegulationHouseBean> regulationHouseBeans) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        if (regulationHouseBeans == null || regulationHouseBeans.size() == 0) {
            return false;
        }
        String[] array;
        // String.split drops trailing empty strings, so an input like "a,b," yields 2 entries. The
        // count check below then compares against that smaller number.
        if (!str.contains(",")) {
            array = new String[]{str};
        } else {
            array = str.split(",");
        }
        int countImage = 0;
        for (AddRegulationHouseBean bean : regulationHouseBeans) {
            List<ImgBean> imgBeans = bean.getImgBeans();
            countImage = countImage + (imgBeans == null ? 0 : imgBeans.size());
        }
        // Checked before any bean is modified, so on a mismatch the beans keep their previous
        // imgUrl values.
        if (array.length != countImage) {
            return false;
        }

        int index = 0;
        for (int i = 0; i < regulationHouseBeans.size(); i++) {
            AddRegulationHouseBean bean = regulationHouseBeans.get(i);
            List<ImgBean> imgBeans = bean.getImgBeans();
            if (imgBeans != null && imgBeans.size() > 0) {
                // Takes the slice [index, index + size) for this bean. It always lies within the
                // array, because the total count was checked above.
                String[] s = Arrays.copyOfRange(array, index, imgBeans.size() + index);
                String result = "";
                for (String s1 : s) {
                    if (StringUtils.isEmpty(result)) {
                        result = result + s1;
                    } else {
                        result = result + "," + s1;
                    }
                }
                bean.setImgUrl(result);
            }
            // Advances past this bean's images, or by 0 when it has none, so the next bean's slice
            // starts right after them.
            index = index + (imgBeans == null ? 0 : imgBeans.size());
        }
        return true;
    }

    /**
     * Replaces any stored offline record that has the same id. A null bean or a null user returns
     * without calling either callback, so the caller gets neither onSuccess nor onFinish in that
     * case.
     */
    @Override
    public void saveOutLineData(OutLineDataBean bean, BaseModelCallBack baseModelCallBack) {
        if (bean == null)
            return;
        if (userInfo == null)
            return;

        // Deleting first removes only the old stored row; its photo files are kept. Then the
        // new record is added under the current org and user ids.
        if (!StringUtils.isEmpty(bean.getId()))
            DecorationDBDao.getInstance().deleteOutOffLineData(bean.getId(), userInfo.getLeftOrgId(), userInfo.getUserId());
        DecorationDBDao.getInstance().addOutOffLineData(bean, userInfo.getLeftOrgId(), userInfo.getUserId());
        // The local draft rows for this id are cleared once the data is kept as an offline record.
        deleteLocalPar(bean.getId());
        baseModelCallBack.onSuccess("");
        baseModelCallBack.onFinish();
    }


    /**
     * 删除临时图片文件
     */
    private void deleteTempPhotoFile(List<File> files) {
        // Null or empty lists are ignored. Only existing regular files are deleted, and the result
        // of delete is not checked.
        if (files == null || files.size() <= 0) {
            return;
        }
        for (File file : files) {
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }

    }

    /**
     * Removes the local draft rows for this id, limited to the current user's org and user ids.
     */
    private void deleteLocalPar(String id) {
        if (userInfo == null)
            return;

        DecorationDBDao.getInstance().deleteOutParListById(id, userInfo.getLeftOrgId(), userInfo.getUserId());
    }

    /**
     * Cleans up an offline record and its photos. The stored image field is read as a JSON array
     * of file paths, and those files are deleted before the row itself. An empty id or a null user
     * does nothing.
     */
    private void deleteOutOffLine(String id) {
        if (userInfo == null)
            return;

        if (StringUtils.isEmpty(id))
            return;

        OutLineDataBean bean = DecorationDBDao.getInstance().findOutOffLineDataById(id, userInfo.getLeftOrgId(), userInfo.getUserId());
        // The files are removed only when a stored record exists with a non-empty image field. The
        // row deletion below runs either way.
        if (bean != null && !StringUtils.isEmpty(bean.getImage())) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> result = gson.fromJson(bean.getImage(), type);
            if (result != null && result.size() > 0) {
                List<File> files = new ArrayList<>();
                for (String s : result) {
                    files.add(new File(s));
                }
                deleteTempPhotoFile(files);
            }
        }
        // Runs even when no matching record was found, so calling this for an unknown id does no
        // harm.
        DecorationDBDao.getInstance().deleteOutOffLineData(id, userInfo.getLeftOrgId(), userInfo.getUserId());
    }
}
