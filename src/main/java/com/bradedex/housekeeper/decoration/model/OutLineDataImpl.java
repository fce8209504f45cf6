/*
 * Loads the current user's stored inspection records and uploads each one to the server through a
 * chain of asynchronous steps. getAllData merges the two DAO result lists into UpDataBean
 * wrappers, parses each record's JSON image list and flags records whose referenced files are
 * missing. upDataFirstStep validates one wrapper and uploads its images, then upDataTwoStep saves
 * the point, then upDataTwoThree finishes the upload. For ordinary records upDataTwoThree posts a
 * house record; for records with outTag 1 it uploads regulation-house images and posts a building
 * record through upOutMap. The user info read in the constructor and the cached vioTypeId are
 * shared by all steps, and every branch ends in an onSuccess or onFailure call on the caller's
 * callback.
 */
package com.bradedex.housekeeper.decoration.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.bean.EmptyBean;
import com.bradedex.housekeeper.decoration.bean.AddRegulationHouseBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.bean.UpDataBean;
import com.bradedex.housekeeper.decoration.bean.UpRegulationHouseBean;
import com.bradedex.housekeeper.decoration.contract.OutLineDataContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.http.MSubscriber;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.FileUtils;

public class OutLineDataImpl implements OutLineDataContract.Model {
    /**
     * Read once in the constructor and never refreshed. When it is null, getAllData reports null
     * and upDataFirstStep fails before any network call.
     */
    private UserInfo userInfo;
    /**
     * Id of the regulation type whose name equals 破坏外立面. upDataFirstStep looks it up lazily, and
     * once it is found upOutMap reuses it for every later upload through this instance.
     */
    private String vioTypeId;

    public OutLineDataImpl() {
        userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
    }

    /**
     * Reports null both when there is no user and when both DAO lists are empty. Otherwise it
     * reports one UpDataBean per stored record, in list order.
     */
    @Override
    public void getAllData(BaseModelCallBack baseModelCallBack) {
        if (userInfo == null) {
            baseModelCallBack.onSuccess(null);
            return;
        }
        List<OutLineDataBean> allData = new ArrayList<>();
        // Both queries are filtered by the user's left org id and user id. Results from
        // findAllOutOffLineData are added first, so they come before the findAllOutLineData
        // results.
        List<OutLineDataBean> outlineData2 = DecorationDBDao.getInstance().findAllOutOffLineData(userInfo.getLeftOrgId(), userInfo.getUserId());
        List<OutLineDataBean> outlineData = DecorationDBDao.getInstance().findAllOutLineData(userInfo.getLeftOrgId(), userInfo.getUserId());
        if (outlineData2 != null && outlineData2.size() > 0) {
            allData.addAll(outlineData2);
        }
        if (outlineData != null && outlineData.size() > 0) {
            allData.addAll(outlineData);
        }
        if (allData.size() == 0) {
            baseModelCallBack.onSuccess(null);
            return;
        }
        List<UpDataBean> upDataBeans = new ArrayList<>();
        for (OutLineDataBean outLineDataBean : allData) {
            UpDataBean upDataBean = new UpDataBean();
            upDataBean.setOutLineDataBean(outLineDataBean);
            if (!StringUtils.isEmpty(outLineDataBean.getImage())) {
                String img = outLineDataBean.getImage();
                Gson gson = new Gson();
                // The image column holds a JSON array of local file paths. The parsed list is
                // stored even when it is empty, and upDataFirstStep later rejects an empty list.
                List<String> imgs = gson.fromJson(img, new TypeToken<List<String>>() {
                }.getType());
                upDataBean.setImgs(imgs);
                if (imgs != null && imgs.size() > 0) {
                    // any missing local image marks the record as wrong
                    boolean allExist = true;
                    // Every path is checked, without an early exit. A single missing file gives
                    // tag 1, for example three paths with one deleted file.
                    for (String path : imgs) {
                        if (!FileUtils.isFileExists(path)) {
                            allExist = false;
                        }
                    }
                    upDataBean.setImgWrongTag(allExist ? 0 : 1);
                }
            }
            // The regulation-house check runs only for outTag 1 records that have not already been
            // flagged. If the image list was empty or null, the tag keeps whatever value
            // UpDataBean holds.
            if (outLineDataBean.getOutTag() == 1 && upDataBean.getImgWrongTag() == 0) {
                upDataBean.setImgWrongTag(judgeOutHouseImg(outLineDataBean) ? 0 : 1);
            }
            upDataBeans.add(upDataBean);
        }
        baseModelCallBack.onSuccess(upDataBeans);
    }

    /**
     * Returns true for any result other than "1". For result "1", the regulation-house JSON must
     * parse to a non-empty list, and every listed ImgBean path must exist. Houses with no images
     * are skipped, so a list where no house has images still counts as normal.
     */
    private boolean judgeOutHouseImg(OutLineDataBean outLineDataBean) {
        if (!StringUtils.isEmpty(outLineDataBean.getResult()) && outLineDataBean.getResult().equals("1")) {
            if (StringUtils.isEmpty(outLineDataBean.getRegulationHouse())) {
                return false;
            }
            Gson gson = new Gson();
            List<AddRegulationHouseBean> addRegulationHouseBeans = gson.fromJson(outLineDataBean.getRegulationHouse(), new TypeToken<List<AddRegulationHouseBean>>() {
            }.getType());
            if (addRegulationHouseBeans == null || addRegulationHouseBeans.size() == 0) {
                return false;
            }
            boolean isNormal = true;
            for (AddRegulationHouseBean bean : addRegulationHouseBeans) {
                if (bean.getImgBeans() == null || bean.getImgBeans().size() <= 0) {
                    continue;
                }
                for (ImgBean img : bean.getImgBeans()) {
                    if (!FileUtils.isFileExists(img.getPath())) {
                        isNormal = false;
                    }
                }
            }
            return isNormal;
        }
        return true;
    }

    /**
     * Entry point of the upload chain for one record. It fails fast on a missing user, a missing
     * record, empty or flagged images, a missing vioTypeId for outTag 1 records, and an empty
     * point or task id. It then uploads the record's images and passes the resulting URL on to
     * upDataTwoStep.
     */
    @Override
    public void upDataFirstStep(final UpDataBean upDataBean, final BaseModelCallBack baseModelCallBack) {
        if (userInfo == null) {
            baseModelCallBack.onFailure("获取用户信息失败");
            return;
        }
        if (StringUtils.isEmpty(vioTypeId)) {
            // The loop has no break, so if several types share the name, the last one in the list
            // wins. When nothing matches, vioTypeId stays empty and the lookup is retried on the
            // next call.
            List<RegulationsTypeBean> typeBeans = DecorationDBDao.getInstance().findRegulationTypes();
            if (typeBeans != null && typeBeans.size() > 0) {
                for (int i = 0; i < typeBeans.size(); i++) {
                    RegulationsTypeBean typeBean = typeBeans.get(i);
                    if (!StringUtils.isEmpty(typeBean.getName()) && typeBean.getName().equals("破坏外立面")) {
                        vioTypeId = typeBean.getId();
                    }
                }
            }
        }
        OutLineDataBean outLineDataBean = upDataBean.getOutLineDataBean();
        if (outLineDataBean == null) {
            baseModelCallBack.onFailure("上传记录为空");
            return;
        }
        // This label is used in every message and sent to saveUserPoint. Building name for outTag
        // 1 records, house number otherwise.
        final String houseNo = outLineDataBean.getOutTag() == 1 ? outLineDataBean.getBuildName() : outLineDataBean.getHouseNo();
        List<String> paths = upDataBean.getImgs();
        if (paths == null || paths.size() == 0) {
            baseModelCallBack.onFailure(houseNo + "：图片信息为空");
            return;
        }
        // Tag 1 comes from getAllData when a local image or regulation-house image file is
        // missing. Such records never reach the network.
        if (upDataBean.getImgWrongTag() == 1) {
            baseModelCallBack.onFailure(houseNo + "：图片信息错误");
            return;
        }
        // Only outTag 1 records need vioTypeId, because only upOutMap sends it. Ordinary records
        // send their own stored vio type instead.
        if (outLineDataBean.getOutTag() == 1 && StringUtils.isEmpty(vioTypeId)) {
            baseModelCallBack.onFailure("获取外立面违章信息失败");
            return;
        }
        Log.e("wx", houseNo + "开始上传");
        String pointIdNum = outLineDataBean.getPointIdNum();
        String applyId = outLineDataBean.getId();
        if (StringUtils.isEmpty(pointIdNum)) {
            baseModelCallBack.onFailure(houseNo + ":获取点位信息失败,请删除后重新巡检");
            return;
        }
        if (StringUtils.isEmpty(applyId)) {
            baseModelCallBack.onFailure(houseNo + ":获取任务Id失败,请删除后重新巡检");
            return;
        }

        // Cannot be null here because paths was checked as non-empty above. Every path becomes a
        // File without an existence check, since getAllData already verified them.
        List<File> files = getFile(upDataBean.getImgs());
        OkGo.post(Constant.decoration + "imageController/addImageArray")
                .addFileParams("ImgeData", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The reply is expected as JSON with an integer errcode, 200 meaning
                            // success. Its data field holds a JSON string containing imageUrl. A
                            // parse error or missing key lands in the JSONException branch with
                            // the same failure message.
                            if (jsonObject.getInt("errcode") == 200) {
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                String imgUrl = jsonObject1.getString("imageUrl");
                                // the returned url starts with a character that is dropped
                                if (!StringUtils.isEmpty(imgUrl) && imgUrl.length() > 1) {
                                    // Only the first character is removed. A URL of length one or
                                    // an empty URL is kept as returned.
                                    imgUrl = imgUrl.substring(1);
                                }
                                upDataBean.setImgUrl(imgUrl);
                                upDataTwoStep(upDataBean, baseModelCallBack);
                            } else {
                                baseModelCallBack.onFailure(houseNo + ":上传图片失败");
                            }
                        } catch (JSONException e) {
                            baseModelCallBack.onFailure(houseNo + ":上传图片失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseModelCallBack.onFailure(houseNo + ":上传图片失败");
                    }
                });
    }

    /**
     * Second step, reached only after the image upload succeeded. It records the point with
     * saveUserPoint and, on success, moves on to upDataTwoThree. A network error ends the chain
     * with a failure naming the label.
     */
    private void upDataTwoStep(final UpDataBean upDataBean, final BaseModelCallBack baseModelCallBack) {
        OutLineDataBean outLineDataBean = upDataBean.getOutLineDataBean();
        final String houseNo = outLineDataBean.getOutTag() == 1 ? outLineDataBean.getBuildName() : outLineDataBean.getHouseNo();
        Log.i("wx", houseNo + ":上传图片成功后设置路径为:" + upDataBean.getImgUrl());
        String planId = outLineDataBean.getPointIdNum();
        String applyId = outLineDataBean.getId();
        // Arguments in order: plan id from getPointIdNum, person name, the label, the patrol
        // user's name, and the record id as apply id.
        DHttpMethods.getInstance().saveUserPoint(new MSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean data) {
                upDataTwoThree(upDataBean, baseModelCallBack);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure("上传" + houseNo + "点位信息网络错误");
            }

            @Override
            public void onFinish() {

            }
        }, planId, outLineDataBean.getPersonName(), houseNo, userInfo.getName(), applyId);
    }

    /**
     * Final stage. outTag 1 records go through the building path: optional regulation-house image
     * upload, then upOutMap. All other records are posted directly with saveRecordPoint, carrying
     * the image URL from the first step.
     */
    private void upDataTwoThree(final UpDataBean upDataBean, final BaseModelCallBack baseModelCallBack) {
        if (upDataBean.getOutLineDataBean().getOutTag() == 1) {
            List<File> files = judgeOutHouse(upDataBean);
            if (files != null && files.size() > 0) {
                upOutHousePic(upDataBean, files, baseModelCallBack);
            } else {
                // When there are no existing regulation-house files, the building record is sent
                // with an empty JSON array as its result.
                upDataBean.setResultArr("[]");
                upOutMap(upDataBean, baseModelCallBack);
            }
        } else {
            Map<String, String> map = new HashMap<>();
            OutLineDataBean outLineDataBean = upDataBean.getOutLineDataBean();
            final String houseNo = outLineDataBean.getOutTag() == 1 ? outLineDataBean.getBuildName() : outLineDataBean.getHouseNo();
            Log.i("wx", houseNo + ":保存点位信息成功后上传map");
            map.put("subjectId", outLineDataBean.getSubjectId());
            map.put("subjectName", outLineDataBean.getSubjectName());
            String resultStates = "N";
            String isChange = "N";
            // Any result other than "1" (including empty) is sent as resultState "Y" with isChange
            // "" and blank violation fields. Result "1" sends "N", "N" and the record's own
            // vioTypeId and vioTypeName.
            if (StringUtils.isEmpty(outLineDataBean.getResult()) || !outLineDataBean.getResult().equals("1")) {
                resultStates = "Y";
                isChange = "";
                map.put("vioTypeId", "");
                map.put("vioTypeName", "");
            } else {
                map.put("vioTypeId", outLineDataBean.getVioTypeId());
                map.put("vioTypeName", outLineDataBean.getVioTypeName());
            }
            map.put("resultState", resultStates);
            map.put("remark", outLineDataBean.getRemark());
            // Here planId carries the record's id and applyId its getApplyId value. This differs
            // from upDataTwoStep, which used getPointIdNum as plan id and getId as apply id.
            map.put("planId", outLineDataBean.getId());
            map.put("applyId", outLineDataBean.getApplyId());
            map.put("patrolUserId", userInfo.getUserId());
            map.put("patrolUserName", userInfo.getName());
            map.put("isChange", isChange);
            map.put("imgUrl", upDataBean.getImgUrl());
            map.put("content", "");
            map.put("houseNo", outLineDataBean.getHouseNo());
            map.put("houseId", outLineDataBean.getHouseId());
            map.put("projectId", outLineDataBean.getProjectId());
            map.put("button", "1");
            map.put("projectName", outLineDataBean.getProjectName());
            map.put("patrolPhone", userInfo.getMobile());
            map.put("patrolTime", outLineDataBean.getCreatTime());
            DHttpMethods.getInstance().saveRecordPoint(new MSubscriber<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean data) {
                    Log.i("wx", "上传" + houseNo + "成功");
                    baseModelCallBack.onSuccess("上传" + houseNo + "成功");
                }

                @Override
                public void onError(String msg) {
                    baseModelCallBack.onFailure("上传" + houseNo + "网络错误");
                }

                @Override
                public void onFinish() {

                }
            }, map);
        }
    }

    /**
     * Returns null unless result is "1" and the regulation-house JSON parses to a non-empty list.
     * Otherwise it collects the files that exist, in house order then image order, which is the
     * order setRegulationHouseUrl relies on when splitting the returned URLs.
     */
    private List<File> judgeOutHouse(UpDataBean upDataBean) {
        OutLineDataBean outLineDataBean = upDataBean.getOutLineDataBean();
        if (!StringUtils.isEmpty(outLineDataBean.getResult()) && outLineDataBean.getResult().equals("1") && !StringUtils.isEmpty(outLineDataBean.getRegulationHouse())) {
            Gson gson = new Gson();
            List<AddRegulationHouseBean> addRegulationHouseBeans = gson.fromJson(outLineDataBean.getRegulationHouse(), new TypeToken<List<AddRegulationHouseBean>>() {
            }.getType());
            if (addRegulationHouseBeans != null && addRegulationHouseBeans.size() > 0) {
                List<File> files = new ArrayList<>();
                for (AddRegulationHouseBean bean : addRegulationHouseBeans) {
                    if (bean.getImgBeans() == null || bean.getImgBeans().size() <= 0) {
                        continue;
                    }
                    for (ImgBean imgBean : bean.getImgBeans()) {
                        File file = new File(imgBean.getPath());
                        if (file.exists()) {
                            files.add(file);
                        }
                    }
                }
                return files;
            }
        }
        return null;
    }

    /**
     * Uploads the regulation-house images in one request. It maps the returned URL list back onto
     * the parsed houses, serialises them as UpRegulationHouseBean JSON into resultArr, and
     * continues with upOutMap.
     */
    private void upOutHousePic(final UpDataBean upDataBean, List<File> files, final BaseModelCallBack baseModelCallBack) {
        OutLineDataBean outLineDataBean = upDataBean.getOutLineDataBean();
        final String houseNo = outLineDataBean.getOutTag() == 1 ? outLineDataBean.getBuildName() : outLineDataBean.getHouseNo();
        Gson gson = new Gson();
        // The JSON is parsed again here rather than reusing judgeOutHouse's list.
        // setRegulationHouseUrl writes each house's URLs into these instances, which are then
        // copied into upBeans.
        final List<AddRegulationHouseBean> addRegulationHouseBeans = gson.fromJson(outLineDataBean.getRegulationHouse(), new TypeToken<List<AddRegulationHouseBean>>() {
        }.getType());
        OkGo.post(Constant.decoration + "imageController/addImageArray")
                .addFileParams("ImgeData", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("errcode") == 200) {
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                String imgUrl = jsonObject1.getString("imageUrl");
                                // The first character of the URL is dropped, as in
                                // upDataFirstStep. If the URL is empty or the counts do not line
                                // up, the upload is reported as a failure instead of sending
                                // partial data.
                                if (!StringUtils.isEmpty(imgUrl) && imgUrl.length() > 1
                                        && setRegulationHouseUrl(imgUrl.substring(1), addRegulationHouseBeans)) {
                                    Log.i("wangxin", houseNo + ":上传违规房间图片成功");
                                    List<UpRegulationHouseBean> upBeans = new ArrayList<>();
                                    for (AddRegulationHouseBean bean : addRegulationHouseBeans) {
                                        UpRegulationHouseBean upRegulationHouseBean = new UpRegulationHouseBean();
                                        upRegulationHouseBean.setContent(bean.getContent());
                                        upRegulationHouseBean.setHouseId(bean.getHouseId());
                                        upRegulationHouseBean.setHouseName(bean.getHouseNo());
                                        upRegulationHouseBean.setImgUrl(bean.getImgUrl());
                                        upBeans.add(upRegulationHouseBean);
                                    }
                                    // Each house contributes its content, house id, house number
                                    // (sent as houseName) and its comma-joined image URLs.
                                    upDataBean.setResultArr(new Gson().toJson(upBeans));
                                    upOutMap(upDataBean, baseModelCallBack);
                                } else {
                                    baseModelCallBack.onFailure("上传：" + houseNo + "违章房间失败");
                                }
                            } else {
                                baseModelCallBack.onFailure("上传：" + houseNo + "违章房间网络错误");
                            }
                        } catch (JSONException e) {
                            baseModelCallBack.onFailure("上传：" + houseNo + "违章房间网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseModelCallBack.onFailure("上传：" + houseNo + "违章房间网络错误");
                    }
                });
    }

    /**
     * Posts the building-level record with saveBuildTaskRecord. resultArr holds either "[]" or the
     * regulation-house JSON built by upOutHousePic, and imgUrl is the URL from the first image
     * upload.
     */
    private void upOutMap(final UpDataBean upDataBean, final BaseModelCallBack baseModelCallBack) {
        Map<String, String> map = new HashMap<>();
        OutLineDataBean outLineDataBean = upDataBean.getOutLineDataBean();
        final String houseNo = outLineDataBean.getOutTag() == 1 ? outLineDataBean.getBuildName() : outLineDataBean.getHouseNo();
        map.put("buildId", outLineDataBean.getBuildId());
        map.put("buildName", outLineDataBean.getBuildName());
        map.put("planId", outLineDataBean.getId());
        String resultStates = "N";
        // Result "1" uses the cached vioTypeId and the fixed type name; any other result sends
        // resultState "Y" and blank violation fields.
        if (StringUtils.isEmpty(outLineDataBean.getResult()) || !outLineDataBean.getResult().equals("1")) {
            resultStates = "Y";
            map.put("vioTypeId", "");
            map.put("vioTypeName", "");
        } else {
            map.put("vioTypeId", vioTypeId);
            map.put("vioTypeName", "破坏外立面");
        }
        map.put("resultState", resultStates);
        map.put("remark", outLineDataBean.getRemark());
        map.put("patrolUserId", userInfo.getUserId());
        map.put("patrolUserName", userInfo.getName());
        map.put("applyId", outLineDataBean.getApplyId());
        map.put("content", "");
        map.put("houseNo", outLineDataBean.getHouseNo());
        map.put("houseId", outLineDataBean.getHouseId());
        map.put("projectId", outLineDataBean.getProjectId());
        map.put("button", "1");
        map.put("projectName", outLineDataBean.getProjectName());
        map.put("patrolPhone", userInfo.getMobile());
        map.put("result", upDataBean.getResultArr());
        map.put("imgUrl", upDataBean.getImgUrl());
        map.put("patrolTime", outLineDataBean.getCreatTime());
        DHttpMethods.getInstance().saveBuildTaskRecord(new MSubscriber<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean data) {
                baseModelCallBack.onSuccess(houseNo + ":上传成功");
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure(houseNo + "上传网络错误");
            }

            @Override
            public void onFinish() {

            }
        }, map);
    }

    /**
     * Maps each path to a File without checking existence. Returns null for a null or empty list.
     */
    private List<File> getFile(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }

    /**
     * Splits the comma-separated upload URLs across the houses in order, giving each house as many
     * URLs as it has ImgBeans. Example: "a,b,c" with houses holding 2, 0 and 1 images gives "a,b",
     * nothing, and "c". Returns false, without touching any house, when the input is empty or the
     * counts differ.
     */
    private boolean setRegulationHouseUrl(String urls, List<AddRegulationHouseBean> addRegulationHouseBeans) {
        if (StringUtils.isEmpty(urls)) {
            return false;
        }
        if (addRegulationHouseBeans == null || addRegulationHouseBeans.size() == 0) {
            return false;
        }
        String[] pathArray;
        // String.split drops trailing empty pieces, so "a,b," yields two entries. That changes the
        // count compared against the images.
        if (urls.contains(",")) {
            pathArray = urls.split(",");
        } else {
            pathArray = new String[]{urls};
        }
        int allpathCount = 0;
        for (AddRegulationHouseBean bean : addRegulationHouseBeans) {
            List<ImgBean> imgBeans = bean.getImgBeans();
            allpathCount += imgBeans == null ? 0 : imgBeans.size();
        }
        // This check also fails when judgeOutHouse skipped a missing file, since fewer files were
        // uploaded than there are ImgBeans.
        if (pathArray.length != allpathCount) {
            return false;
        }
        int index = 0;
        for (int i = 0; i < addRegulationHouseBeans.size(); i++) {
            AddRegulationHouseBean bean = addRegulationHouseBeans.get(i);
            List<ImgBean> imgBeans = bean.getImgBeans();
            if (imgBeans != null && imgBeans.size() > 0) {
                // Safe from overrun because the total of all image counts equals pathArray.length,
                // as checked above.
                String[] newArry = Arrays.copyOfRange(pathArray, index, index + imgBeans.size());
                String newUrl = "";
                for (String path : newArry) {
                    if (StringUtils.isEmpty(newUrl)) {
                        newUrl = newUrl + path;
                    } else {
                        newUrl = newUrl + "," + path;
                    }
                }
                bean.setImgUrl(newUrl);
            }
            // Houses with null or empty image lists leave index unchanged and keep whatever imgUrl
            // they already had.
            index = index + (imgBeans == null ? 0 : imgBeans.size());
        }
        return true;
    }
}
