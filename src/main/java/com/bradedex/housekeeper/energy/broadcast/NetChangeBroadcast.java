/*
 * Replays meter readings saved offline under the MMKV key "submit_meter_list" once a connectivity
 * broadcast finds the device online. onReceive starts a background thread that decodes the stored
 * JSON list and builds a form map for each entry. If an entry's photo path is not already an http
 * URL, the file is uploaded first. The map is then submitted synchronously through pushData.
 * deleteDataInList removes each accepted entry by re-reading and rewriting the stored list, so
 * failed entries stay saved for the next broadcast.
 */
package com.bradedex.housekeeper.energy.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.energy.bean.HttpSubmitTaskParam;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.energy.util.MMKVUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.patrol.http.HttpResult;
import com.bradedex.housekeeper.sbxj.bean.UploadFileBean;
import com.bradedex.housekeeper.sbxj.http.OkGoClient;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * 广播接收器：网络恢复后推送离线保存的抄表结果
 */
public class NetChangeBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only an online state starts a replay; a disconnect just logs. The work runs on a new
        // thread because onReceive runs on the main thread, where Android forbids blocking network
        // calls.
        if (NetWorksUtils.isConnected(context)) {
            //有网络
            MyLog.i("广播：网络连接成功");

            //然后走网络请求
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (NetChangeBroadcast.class) {
                    // A missing key gives the empty default, and the early return skips parsing
                    // when nothing is queued.
                    String messageList = (String) MMKVUtil.getInstance().decodeByKey("submit_meter_list", "");
                    if (TextUtils.isEmpty(messageList)) return;
                    Type replyType = new TypeToken<List<HttpSubmitTaskParam>>() {}.getType();
                    List<HttpSubmitTaskParam> list = new Gson().fromJson(messageList, replyType);
                    if (list != null && list.size() > 0){
                        // The loop walks this snapshot; deletions change only storage, so each
                        // entry is visited once even as the stored list shrinks.
                        for (HttpSubmitTaskParam param :
                                list) {
                            Map<String,Object> params = new HashMap<>();
                            params.put("id",param.getId());
                            params.put("isAbnormal", param.getIsAbnormal());
                            // abnormalExplainSys is added only when present, so the key is left
                            // out of the form rather than sent empty.
                            if (!TextUtils.isEmpty(param.getAbnormalExplainSys())){
                                params.put("abnormalExplainSys", param.getAbnormalExplainSys());
                            }
                            params.put("nowDeviceNumber", param.getNowDeviceNumber());

                            String photoUrl = param.getPhotoUrl();
                            // A value without an http prefix is treated as a local file path: the
                            // file is uploaded synchronously and the returned image URL replaces
                            // it; when the upload yields no data the entry stays queued.
                            if (!photoUrl.startsWith("http")){
                                List<File> files = new ArrayList<>();
                                files.add(new File(photoUrl));
                                photoUrl = pushFileResource(files);
                                if (TextUtils.isEmpty(photoUrl)) continue;
                            }
                            params.put("photoUrl", photoUrl);
                            params.put("userId", param.getUserId());
                            params.put("userName", param.getUserName());
                            params.put("phone", param.getPhone());
                            params.put("roleIds", param.getRoleIds());
                            params.put("projectId", param.getProjectId());
                            // Only a confirmed success deletes the entry; otherwise it stays
                            // queued and is retried on a later connection.
                            if (pushData(params)){
                                deleteDataInList((String) params.get("id"));
                            }
                        }
                    }
                    }
                }
            }).start();
        }
        else {
            MyLog.i("广播：网络断开连接");
        }

    }

    /**
     * 同步请求数据
     */
    private boolean pushData(Map<String,Object> params) {
        try {
            Log.i("===>",params.get("id") + "任务后台开始推送");
            // execute() blocks this worker thread until the reply arrives. Success needs a
            // non-null body with code 200; any other code, a null body or any exception returns
            // false.
            retrofit2.Response<HttpResult<Integer>> response = ServiceGenerator.getApiService().submitOfflineResult(params).execute();
            HttpResult<Integer> body = response.body();
            if (body != null && body.getCode() == 200) {
                Log.i("===>",params.get("id") + "任务后台推送成功");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 删除列表中的数据
     */
    private void deleteDataInList(String id) {
        String messageList = (String) MMKVUtil.getInstance().decodeByKey("submit_meter_list", "");
        if (TextUtils.isEmpty(messageList)) return;
        Type replyType = new TypeToken<List<HttpSubmitTaskParam>>() {}.getType();
        List<HttpSubmitTaskParam> list = new Gson().fromJson(messageList, replyType);

        // Only the first matching id is removed, so duplicate ids need one successful push per
        // copy; with no match the list is rewritten unchanged.
        int deleteIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())){
                deleteIndex = i;
                break;
            }
        }
        if (deleteIndex >= 0 && deleteIndex < list.size()){
            list.remove(deleteIndex);
        }
        MMKVUtil.getInstance().encode("submit_meter_list", new Gson().toJson(list));
    }

    /**
     * 上传文件
     */
    private String pushFileResource(List<File> files) {
        String path = null;
        UploadFileBean.DataBean result = OkGoClient.Instance().syncUploadFile(files);
        if (result != null) {
            path = result.getImageUrl();
        }
        return path;
    }


}
