/*
 * Keeps an on-device copy of a project's inspection devices, tasks and follow lists in step with
 * the server, and lets screens read and update that copy while offline. A sync is a chain of
 * response callbacks. Local task claims are uploaded first. Device pages, task pages and two
 * follow lists are then fetched and written to MyApplication.db, while syncStep and syncPageNumber
 * record where to resume. Projects requested mid-sync wait in cacheProject. Check results mark
 * task items done and queue the task in the offline table; upload sends local images one by one,
 * then submits the results and clears them.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.utils.LogTool;
import com.bradedex.housekeeper.storage.net.HttpResult;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.FollowListBean;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.StorageDeviceBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.bean.SubmitBean;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.bean.UplFile1Bean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;
import com.bradedex.housekeeper.zwmf.req.dao.XjDevice;
import com.bradedex.housekeeper.zwmf.req.dao.XjFollow;
import com.bradedex.housekeeper.zwmf.req.dao.XjOfflineTask;
import com.bradedex.housekeeper.zwmf.req.dao.XjReciveTask;
import com.bradedex.housekeeper.zwmf.req.dao.XjTask;
import com.bradedex.housekeeper.zwmf.req.dao.XjTaskGroupComplete;
import com.bradedex.housekeeper.zwmf.req.dao.XjUpdateTime;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.DateUtil;
import www.jinke.com.library.utils.L;
import www.jinke.com.library.utils.NetWorksUtils;

/**
 * Single shared instance whose fields hold all sync and upload state, so every caller sees and
 * drives the same progress.
 */
public class ZwmfSyncManager {

    /**
     * True from doSync or retrySync until the chain succeeds, fails or is cancelled. Every
     * response handler returns early when it is false, which is how responses arriving after a
     * cancel or failure are dropped.
     */
    public boolean isSyncing = false;

    /**
     * Receives start, success and failure of a sync. Setting it to null through setCallback also
     * cancels the running sync.
     */
    private SyncCallback mCallback;

    /**
     * Project of the chain in progress; every request parameter and every saved device, task and
     * follow row in the chain uses it.
     */
    private String syncProjectId;
    /**
     * Page being fetched in the device or task step, kept so retrySync can request that same page
     * again.
     */
    private int syncPageNumber;
    /**
     * Current step of the chain: 0 devices, 1 tasks, 2 follow list type 0, 3 follow list type 1.
     * retrySync dispatches on it.
     */
    private int syncStep;
    /**
     * Subscriber of the request in flight, replaced by each step, kept so setCallback(null) can
     * unsubscribe it.
     */
    private ZWMFProgressSubscriber syncHttpListener;
    /**
     * Projects asked for while a sync runs, in request order and without duplicates. The last step
     * takes the oldest one and starts a new chain.
     */
    private ArrayList<String> cacheProject = new ArrayList<>();
    /**
     * Stored update stamp of syncProjectId, read in doSync. Its device time makes the device
     * download incremental, and it is refreshed after the last device page.
     */
    private XjUpdateTime xjUpdateTime;

    /**
     * Lets only one task's results upload at a time. Every path that ends an upload sets it back
     * to false before calling the callback.
     */
    public boolean isUploading = false;

    private ZwmfSyncManager() {
    }

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final ZwmfSyncManager ourInstance = new ZwmfSyncManager();

    public static ZwmfSyncManager getInstance(){
        return ourInstance;
    }


    /**
     * Without a database nothing can be stored, so the call is ignored. While a chain runs, the
     * project is queued unless it already waits in cacheProject. The running project itself is not
     * compared, so asking for it again queues a second run.
     */
    public void sync(String projectId){
        if (MyApplication.db == null) {
            return;
        }
        if (isSyncing) {
            if (cacheProject.contains(projectId)) {
                return;
            }
            cacheProject.add(projectId);
        } else {
            syncProjectId = projectId;
            doSync();
        }
    }

    /**
     * Starts the chain for syncProjectId: loads the update stamp, marks the sync as running,
     * uploads pending claims and then requests device page 1.
     */
    private void doSync() {
        try {
            // 查询上次更新时间
            xjUpdateTime = MyApplication.db.selector(XjUpdateTime.class)
                    .where("projectId", "=", syncProjectId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Set before the claim upload so its callbacks pass their isSyncing checks.
        isSyncing = true;
        if (mCallback != null) {
            mCallback.onSyncStart();
        }
        // Claims go up before tasks are downloaded, so the task pages can reflect them. Whether
        // this upload succeeds or fails, the chain continues with devices.
        uploadReciveTask(new SubscriberOnNextListener<SubmitBean>() {
            @Override
            public void onNext(SubmitBean done) {
                // Runs before the isSyncing check, so claims the server accepted are cleared even
                // if the sync was cancelled in the meantime.
                removeAllReciveTask();
                if (!isSyncing) {
                    return;
                }
                syncDevice(1);
            }

            // Failed claims stay in XjReciveTask and are sent again by the next sync.
            @Override
            public void onError(String code, String msg) {
                if (!isSyncing) {
                    return;
                }
                syncDevice(1);
            }
        });
    }

    /**
     * Sends every locally recorded claim in one batch with the user's id, name and phone. With
     * nothing to send, the listener gets onNext(null) at once, so callers continue on the same
     * path as after a successful upload.
     */
    public void uploadReciveTask(SubscriberOnNextListener<SubmitBean> listener) {
        List<XjReciveTask> list = ZwmfSyncManager.getInstance().getAllReciveTask();
        if (list == null || list.isEmpty()) {
            listener.onNext(null);
        } else {
            // Only task ids are sent; the project stored with each claim is not part of the
            // request.
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).getId());
            }
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());
            Map<String, String> params = new HashMap<>();
            params.put("userId", userInfo.getUserId());
            params.put("nickName", userInfo.getName());
            params.put("phone", userInfo.getMobile());
            ZWMFHttpMethods.getInstance().receiveTaskBatch(new ZWMFProgressSubscriber(listener, null), ids, params);
        }
    }

    /**
     * True when the project's stored device update time begins with today's date. The first ten
     * characters of the stored time are compared with DateUtil.getCurrentDate(), so both must
     * share the same date layout. With no stored row, or a failed query, the answer is false.
     */
    public boolean isTodaySync(String projectId) {
        try {
            // 查询上次更新时间
            XjUpdateTime updateTime = MyApplication.db.selector(XjUpdateTime.class)
                    .where("projectId", "=", projectId)
                    .findFirst();
            if (updateTime != null &&
                    Objects.equals(DateUtil.getCurrentDate(), updateTime.getDeviceUpdateTime().substring(0, 10))) {
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Used after a failure when the chain should not be resumed: stops it and drops queued
     * projects, and keeps whatever rows were already written.
     */
    public void notRetrySync() {
        isSyncing = false;
        cacheProject.clear();
    }

    /**
     * Resumes a failed chain at the recorded step and page instead of starting over, so the claim
     * upload in doSync is not repeated. Example: if device page 3 failed, syncStep is 0 and
     * syncPageNumber is 3, so syncDevice(3) runs.
     */
    public void retrySync() {
        isSyncing = true;
        if (mCallback != null) {
            mCallback.onSyncStart();
        }
        if (syncStep == 0) {
            syncDevice(syncPageNumber);
        } else if (syncStep == 1) {
            syncTask(syncPageNumber);
        } else if (syncStep == 2) {
            syncFollowOrder();
        } else if (syncStep == 3) {
            syncFollowQr();
        }
    }

    /**
     * Sync progress listener. onSyncFaild is called once per failed chain, after isSyncing has
     * been cleared.
     */
    public interface SyncCallback {
        void onSyncStart();
        void onSyncSuccess();
        void onSyncFaild();
    }

    /**
     * Downloads one page of up to 100 devices, stores them, then requests the next page or moves
     * to tasks. lastUpdateTime carries the previous device stamp so the server can limit the reply
     * to changes. It is empty when no stamp is stored.
     */
    private void syncDevice(int pageNumber) {
        // Recorded before the request is made, so retrySync repeats exactly this step and page.
        syncStep = 0;
        syncPageNumber = pageNumber;
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "100");
        params.put("projectId", syncProjectId);
        params.put("userId", MyApplication.getUserId_2());
        params.put("lastUpdateTime", xjUpdateTime != null && !TextUtils.isEmpty(xjUpdateTime.getDeviceUpdateTime()) ? xjUpdateTime.getDeviceUpdateTime() : "");
        // Stored before the request goes out, so a cancel can unsubscribe it while the reply is
        // still pending.
        syncHttpListener = new ZWMFProgressSubscriber<StorageDeviceBean>(new SubscriberOnNextListener<StorageDeviceBean>() {
            @Override
            public void onNext(StorageDeviceBean bean) {
                if (!isSyncing) {
                    return;
                }
                boolean isLast = true;
                // A missing or empty page counts as the last page.
                if (bean != null && bean.getData() != null &&
                        bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                    List<XjDevice> xjDeviceList = new ArrayList<>();
                    List<StorageDeviceBean.DataDTO.ListDTO> list = bean.getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        StorageDeviceBean.DataDTO.ListDTO dto = list.get(i);
                        // Key and lookup columns are copied out. The whole item is kept as JSON in
                        // the data column, which the query methods parse back.
                        XjDevice xjDevice = new XjDevice(dto.getId(), dto.getGroupId(), syncProjectId,
                                dto.getCode(), dto.getQrCode(), dto.getGroupType(), dto.getGroupQrCode(),
                                JSON.toJSONString(dto));
                        xjDeviceList.add(xjDevice);
                    }
                    try {
                        // saveOrUpdate overwrites rows that share an id, so devices sent again
                        // replace older copies. A failed save is only logged, and the chain
                        // continues.
                        MyApplication.db.saveOrUpdate(xjDeviceList);
                    } catch (DbException e) {
                        e.printStackTrace();
                        LogTool.e("保存失败");
                    }
                    // Paging ends on the server's last-page flag here, unlike syncTask, which
                    // counts rows.
                    isLast = bean.getData().getIsLastPage();
                }
                if (isLast) {
                    // After the last page the stamp is set to the current time, so the next sync
                    // asks only for changes made after this run.
                    if (xjUpdateTime == null) {
                        xjUpdateTime = new XjUpdateTime(syncProjectId, DateUtil.getCurrentTime());
                    } else {
                        xjUpdateTime.setDeviceUpdateTime(DateUtil.getCurrentTime());
                    }
                    try {
                        MyApplication.db.saveOrUpdate(xjUpdateTime);
                    } catch (DbException e) {
                        e.printStackTrace();
                        LogTool.e("保存失败");
                    }
                    // Claimed tasks are read before syncTask clears this project's tasks on page 1,
                    // so their local check progress can be merged into the new rows.
                    lastTask = getAllTask(syncProjectId);
                    syncTask(1);
                } else {
                    // Each page's reply triggers the request for the next page, so pages are
                    // fetched strictly one after another.
                    syncDevice(pageNumber + 1);
                }
            }

            // Ends the chain without going on. syncStep and syncPageNumber keep their values for
            // retrySync.
            @Override
            public void onError(String code, String msg) {
                if (!isSyncing) {
                    return;
                }
                isSyncing = false;
                if (mCallback != null) {
                    mCallback.onSyncFaild();
                }
            }
        }, null);
        ZWMFHttpMethods.getInstance().syncDevice(syncHttpListener, params);
    }

    /**
     * Downloads task pages of 100 and rebuilds the task table from them. lastUpdateTime is always
     * empty, so every task is fetched on each sync.
     */
    private void syncTask(int pageNumber) {
        syncStep = 1;
        syncPageNumber = pageNumber;
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "100");
        params.put("projectId", syncProjectId);
        params.put("userId", MyApplication.getUserId_2());
        // Always sent empty, so no stamp limits the task reply.
        params.put("lastUpdateTime", "");
        syncHttpListener = new ZWMFProgressSubscriber<StorageTaskBean>(new SubscriberOnNextListener<StorageTaskBean>() {
            @Override
            public void onNext(StorageTaskBean bean) {
                if (!isSyncing) {
                    return;
                }
                boolean isLast = true;
                if (bean != null) {
                    if (bean.getData() != null) {
                        List<XjTask> xjTaskList = new ArrayList<>();
                        if (bean.getData().getList() != null &&
                                bean.getData().getList().getList() != null && !bean.getData().getList().getList().isEmpty()) {
                            List<StorageTaskBean.DataDTO.ListDTO.ListChildDTO> list = bean.getData().getList().getList();
                            for (int i = 0; i < list.size(); i++) {
                                StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = list.get(i);
                                // The plan type is copied into the detail so that the detail JSON
                                // carries it on its own.
                                dto.getTaskDetail().setPlanType(dto.getPlanType());
                                // Times become milliseconds for the columns the queries compare
                                // with the clock. A missing time stays null.
                                Long startTime = dto.getTaskDetail().getStartTime() != null ?
                                        com.bradedex.housekeeper.housemanger.util.DateUtil.strToDateLong(dto.getTaskDetail().getStartTime()).getTime() : null;
                                Long endTime = dto.getTaskDetail().getEndTime() != null ?
                                        com.bradedex.housekeeper.housemanger.util.DateUtil.strToDateLong(dto.getTaskDetail().getEndTime()).getTime() : null;
                                Long warningTime = dto.getTaskDetail().getWarningTime() != null ?
                                        com.bradedex.housekeeper.housemanger.util.DateUtil.strToDateLong(dto.getTaskDetail().getWarningTime()).getTime() : null;
                                // 针对正在执行的已认领任务，保持缓存的任务完成情况
                                if (lastTask != null && !TextUtils.isEmpty(dto.getTaskDetail().getUserId()) &&
                                        dto.getStatus() == 0) {
                                    // Applies to claimed tasks that the server reports with status
                                    // 0. The cached copy with the same task id supplies the task
                                    // status and, matched by item id, each item's status, so items
                                    // checked offline are not reset. The matched entry is removed
                                    // so later lookups scan a shorter list.
                                    for (int lastI = 0; lastI < lastTask.size(); lastI++) {
                                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO lastDto = lastTask.get(lastI);
                                        if (Objects.equals(lastDto.getTaskId(), dto.getTaskId())) {
                                            dto.setStatus(lastDto.getStatus());
                                            for (int sub = 0; sub < dto.getTaskDetail().getList().size(); sub++) {
                                                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = dto.getTaskDetail().getList().get(sub);
                                                for (int lastSub = 0; lastSub < lastDto.getTaskDetail().getList().size(); lastSub++) {
                                                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO lastSubDTO = lastDto.getTaskDetail().getList().get(lastSub);
                                                    if (Objects.equals(subDTO.getId(), lastSubDTO.getId())) {
                                                        subDTO.setStatus(lastSubDTO.getStatus());
                                                        break;
                                                    }
                                                }
                                            }
                                            lastTask.remove(lastI);
                                            break;
                                        }
                                    }
                                }
                                // The index is pageNumber*100 plus the position in the page, which
                                // keeps server order across pages: item 5 of page 2 gets 205 and
                                // item 0 of page 3 gets 300. The list queries sort by it.
                                XjTask xjTask = new XjTask(dto.getTaskId(), pageNumber * 100 + i, syncProjectId,
                                        startTime, endTime, warningTime, dto.getTaskDetail().getStatus(),
                                        dto.getPlanType(), dto.getTaskType(), dto.getTaskDetail().getUserId(), JSON.toJSONString(dto));
                                xjTaskList.add(xjTask);
                            }
                        }
                        try {
                            // Only tasks of syncProjectId are cleared, and only page 1 does it,
                            // so the later pages add to the table.
                            if (pageNumber == 1) {
                                // 第一页任务，清空任务表
                                MyApplication.db.delete(XjTask.class, WhereBuilder.b("projectId", "=", syncProjectId));
                            }
                            MyApplication.db.saveOrUpdate(xjTaskList);
                        } catch (DbException e) {
                            e.printStackTrace();
                            LogTool.e("保存失败");
                        }
                        // A page shorter than 100 ends paging. Example: 230 tasks come as 100, 100
                        // and 30, so page 3 is the last. With exactly 200, page 3 comes back empty
                        // and ends paging with nothing saved.
                        isLast = bean.getData().getList().getList().size() < 100;
                        LogTool.e("获取到任务：" + bean.getData().getList().getTotal());
                    }
                }
                if (isLast) {
                    // After the last task page, the follow lists are fetched.
                    syncFollowOrder();
                } else {
                    syncTask(pageNumber + 1);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isSyncing) {
                    return;
                }
                isSyncing = false;
                if (mCallback != null) {
                    mCallback.onSyncFaild();
                }
            }
        }, null);
        ZWMFHttpMethods.getInstance().syncTask(syncHttpListener, params);
    }

    /**
     * Fetches the first 100 entries of follow list type 0 and replaces the follow table with them;
     * only one page is ever requested.
     */
    private void syncFollowOrder() {
        // syncPageNumber is left unchanged because this step has no paging.
        syncStep = 2;
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "1");
        params.put("pageSize", "100");
        params.put("type", "0");
        // The phone comes from the stored user info; the user id comes from MyApplication.
        params.put("userPhone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        params.put("projectId", syncProjectId);
        params.put("userId", MyApplication.getUserId_2());
        syncHttpListener = new ZWMFProgressSubscriber<FollowListBean>(new SubscriberOnNextListener<FollowListBean>() {
            @Override
            public void onNext(FollowListBean bean) {
                if (!isSyncing) {
                    return;
                }
                if (bean != null && bean.getPageInfo() != null) {
                    List<XjFollow> list = new ArrayList<>();
                    if (bean.getPageInfo().getList() != null && !bean.getPageInfo().getList().isEmpty()) {
                        List<FollowListBean.PageInfoDTO.ListDTO> followList = bean.getPageInfo().getList();
                        for (int i = 0; i < followList.size(); i++) {
                            FollowListBean.PageInfoDTO.ListDTO dto = followList.get(i);
                            // Type 0 is stored with each row, so getFollow can tell this list from
                            // the type 1 list that the next step adds.
                            XjFollow xjFollow = new XjFollow(syncProjectId, 0, JSON.toJSONString(dto));
                            list.add(xjFollow);
                        }
                    }
                    try {
                        // Clearing happens here and not in syncFollowQr, so rows of both types sit
                        // together after the two steps. Only rows of syncProjectId are cleared.
                        MyApplication.db.delete(XjFollow.class, WhereBuilder.b("projectId", "=", syncProjectId));
                        MyApplication.db.save(list);
                    } catch (DbException e) {
                        e.printStackTrace();
                        LogTool.e("保存失败");
                    }
                }
                // A missing body skips storage but still moves on to the next step.
                syncFollowQr();
            }

            @Override
            public void onError(String code, String msg) {
                if (!isSyncing) {
                    return;
                }
                isSyncing = false;
                if (mCallback != null) {
                    mCallback.onSyncFaild();
                }
            }
        }, null);
        ZWMFHttpMethods.getInstance().getFollowList(syncHttpListener, params);
    }

    /**
     * Last step: fetches the first 100 entries of follow list type 1, adds them to the table,
     * reports success, and then starts the next queued project or cleans up.
     */
    private void syncFollowQr() {
        syncStep = 3;
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "1");
        params.put("pageSize", "100");
        params.put("type", "1");
        params.put("userPhone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        params.put("projectId", syncProjectId);
        params.put("userId", MyApplication.getUserId_2());
        syncHttpListener = new ZWMFProgressSubscriber<FollowListBean>(new SubscriberOnNextListener<FollowListBean>() {
            @Override
            public void onNext(FollowListBean bean) {
                if (!isSyncing) {
                    return;
                }
                if (bean != null && bean.getPageInfo() != null) {
                    List<XjFollow> list = new ArrayList<>();
                    if (bean.getPageInfo().getList() != null && !bean.getPageInfo().getList().isEmpty()) {
                        List<FollowListBean.PageInfoDTO.ListDTO> followList = bean.getPageInfo().getList();
                        for (int i = 0; i < followList.size(); i++) {
                            FollowListBean.PageInfoDTO.ListDTO dto = followList.get(i);
                            // Type 1 marks these rows for getFollow.
                            XjFollow xjFollow = new XjFollow(syncProjectId, 1, JSON.toJSONString(dto));
                            list.add(xjFollow);
                        }
                    }
                    try {
                        // save only inserts. The project's rows were cleared earlier in the same
                        // chain by syncFollowOrder.
                        MyApplication.db.save(list);
                    } catch (DbException e) {
                        e.printStackTrace();
                        LogTool.e("保存失败");
                    }
                }
                // Clearing isSyncing first means a sync call made from onSyncSuccess starts a new
                // chain instead of being queued.
                isSyncing = false;
                if (mCallback != null) {
                    mCallback.onSyncSuccess();
                }
                // Stale completion rows are removed only when no project waits. Otherwise the
                // oldest queued project is taken off the queue and a fresh chain starts through
                // doSync.
                if (cacheProject.isEmpty()) {
                    deleteOldData(syncProjectId);
                } else {
                    syncProjectId = cacheProject.get(0);
                    cacheProject.remove(0);
                    doSync();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isSyncing) {
                    return;
                }
                isSyncing = false;
                if (mCallback != null) {
                    mCallback.onSyncFaild();
                }
            }
        }, null);
        ZWMFHttpMethods.getInstance().getFollowList(syncHttpListener, params);
    }

    /**
     * Deletes the project's group completion rows whose task no longer exists in the task table,
     * as after a sync rebuilt the table without that task. Rows of tasks still present are kept,
     * and any error just stops the cleanup.
     */
    private void deleteOldData(String syncProjectId) {
        try {
            List<XjTaskGroupComplete> groupComplets = MyApplication.db.selector(XjTaskGroupComplete.class)
                    .where("projectId", "=", syncProjectId)
                    .findAll();
            if (groupComplets != null) {
                for (int i = 0; i < groupComplets.size(); i++) {
                    XjTaskGroupComplete complete = groupComplets.get(i);
                    XjTask xjTask = MyApplication.db.selector(XjTask.class)
                            .where("id", "=", complete.getTaskId())
                            .findFirst();
                    if (xjTask == null) {
                        MyApplication.db.delete(complete);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the project's stored follow entries of one type, "0" or "1" as written by the two
     * follow steps, parsed back from JSON. On any error, the list built so far is returned,
     * possibly empty.
     */
    public ArrayList<FollowListBean.PageInfoDTO.ListDTO> getFollow(String projectId, String type) {
        ArrayList<FollowListBean.PageInfoDTO.ListDTO> list = new ArrayList<>();
        try {
            List<XjFollow> followList = MyApplication.db.selector(XjFollow.class)
                    .where("type", "=", type)
                    .and("projectId", "=", projectId)
                    .findAll();
            if (followList != null) {
                for (int i = 0; i < followList.size(); i++) {
                    XjFollow follow = followList.get(i);
                    // Rows keep the server item as JSON, so the entry is rebuilt field by field
                    // from it.
                    FollowListBean.PageInfoDTO.ListDTO dto = JSON.parseObject(follow.getData(), FollowListBean.PageInfoDTO.ListDTO.class);
                    list.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds equipment entries for the given device ids. Each stored JSON is parsed twice: once as
     * the equipment bean for most fields, and once as the device DTO for name, code and address,
     * which are copied into the X-suffixed setters.
     */
    public ArrayList<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> getDevice(ArrayList<Integer> ids) {
        ArrayList<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> list = new ArrayList<>();
        try {
            List<XjDevice> devices = MyApplication.db.selector(XjDevice.class)
                    .where("id", "in", ids)
                    .findAll();
            if (devices != null) {
                for (int i = 0; i < devices.size(); i++) {
                    XjDevice device = devices.get(i);
                    StorageDeviceBean.DataDTO.ListDTO dto = JSON.parseObject(device.getData(), StorageDeviceBean.DataDTO.ListDTO.class);
                    ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = JSON.parseObject(device.getData(), ScanCodeEquipmentListBean.DataBean.EquipmentListBean.class);
                    // The device DTO fields are copied over, because the equipment bean keeps them
                    // under the X-suffixed names.
                    equipmentListBean.setNameX(dto.getName());
                    equipmentListBean.setCodeX(dto.getCode());
                    // checkSize is the number of check entries as text, or "0" when the list is
                    // missing.
                    equipmentListBean.setCheckSize(String.valueOf(equipmentListBean.getCheckList() != null ? equipmentListBean.getCheckList().size() : 0));
                    equipmentListBean.setUseAddressIdX(dto.getUseAddressId());
                    equipmentListBean.setUseAddressX(dto.getUseAddress());
                    list.add(equipmentListBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same conversion as the id-based overload, for devices selected by their group columns and
     * project.
     */
    public ArrayList<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> getDevice(String groupId, Integer groupType,
                                                                                     String projectId, String groupQrCode) {
        ArrayList<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> list = new ArrayList<>();
        try {
            List<XjDevice> devices = MyApplication.db.selector(XjDevice.class)
                    .where("groupId", "=", groupId)
                    .and("groupType", "=", groupType)
                    .and("projectId", "=", projectId)
                    .and("groupQrCode", "=", groupQrCode)
                    .findAll();
            if (devices != null) {
                for (int i = 0; i < devices.size(); i++) {
                    XjDevice device = devices.get(i);
                    StorageDeviceBean.DataDTO.ListDTO dto = JSON.parseObject(device.getData(), StorageDeviceBean.DataDTO.ListDTO.class);
                    ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = JSON.parseObject(device.getData(), ScanCodeEquipmentListBean.DataBean.EquipmentListBean.class);
                    equipmentListBean.setNameX(dto.getName());
                    equipmentListBean.setCodeX(dto.getCode());
                    equipmentListBean.setCheckSize(String.valueOf(equipmentListBean.getCheckList() != null ? equipmentListBean.getCheckList().size() : 0));
                    equipmentListBean.setUseAddressIdX(dto.getUseAddressId());
                    equipmentListBean.setUseAddressX(dto.getUseAddress());
                    list.add(equipmentListBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Counts the project's tasks whose status is not 3 and whose end time is now or later. With
     * currentDate given, only tasks whose warning time is set and earlier than it are counted.
     * With null, no warning condition applies.
     */
    public long getWarningTaskCount(String projectId, Long currentDate) {
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            if (currentDate != null) {
                // Both conditions are needed: tasks without a warning time must be excluded
                // explicitly before the comparison.
                selector.and("warningTime", "!=", null)
                        .and("warningTime", "<", currentDate);
            }
            selector.and("status", "!=", "3")
                    .and("endTime", ">=", new Date().getTime());
            return selector.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Lists the tasks counted by getWarningTaskCount, narrowed by the shared filters and sorted by
     * sync index.
     */
    public ArrayList getWarningTask(String projectId, String planType, String taskType,
                                    String startTime, String endTime, Long currentDate) {
        ArrayList list = new ArrayList<>();
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            if (currentDate != null) {
                selector.and("warningTime", "!=", null)
                        .and("warningTime", "<", currentDate);
            }
            selector.and("status", "!=", "3")
                    .and("endTime", ">=", new Date().getTime());
            handleCommonWhere(selector, planType, taskType, startTime, endTime);
            // Sorting by index gives the server's order from the last sync.
            selector.orderBy("index");
            List<XjTask> xjTasks = selector.findAll();
            if (xjTasks != null) {
                for (int i = 0; i < xjTasks.size(); i++) {
                    XjTask xjTask = xjTasks.get(i);
                    TaskListBean.DataBean.ListBeanX.ListBean dto = JSON.parseObject(xjTask.getData(), TaskListBean.DataBean.ListBeanX.ListBean.class);
                    if (xjTask.getStartTime() != null) {
                        // The status is derived from the clock: 2 while the start is still ahead,
                        // 0 once it has passed. Tasks with no start time keep the status stored in
                        // their JSON.
                        if (xjTask.getStartTime() > new Date().getTime()) {
                            dto.setStatus(2);
                        } else {
                            dto.setStatus(0);
                        }
                    }
                    list.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Counts the project's unclaimed tasks, those with no user id, whose end time has not passed.
     */
    public long getTaskSetCount(String projectId) {
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            selector
                    .and("userId", "=", null)
                    .and("endTime", ">=", new Date().getTime());
            return selector.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Lists those unclaimed tasks with the shared filters in index order, as order entries that
     * each get status 9.
     */
    public ArrayList getTaskSet(String projectId, String planType, String taskType, String startTime, String endTime) {
        ArrayList list = new ArrayList<>();
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            selector
                    .and("userId", "=", null)
                    .and("endTime", ">=", new Date().getTime());
            handleCommonWhere(selector, planType, taskType, startTime, endTime);
            selector.orderBy("index");
            List<XjTask> xjTasks = selector.findAll();
            if (xjTasks != null) {
                for (int i = 0; i < xjTasks.size(); i++) {
                    XjTask xjTask = xjTasks.get(i);
                    OrderListBean.DataBean.ListBeanX.ListBean dto = JSON.parseObject(xjTask.getData(), OrderListBean.DataBean.ListBeanX.ListBean.class);
                    // Every unclaimed entry gets the same fixed status 9, whatever its JSON holds.
                    dto.setStatus(9);
                    list.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Counts claimed tasks, with a user id that is neither null nor empty, that are not status 3
     * and whose start-to-end window contains the current time.
     */
    public long getDbCount(String projectId) {
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            selector
                    .and("userId", "!=", null)
                    .and("userId", "!=", "")
                    .and("status", "!=", "3")
                    .and("endTime", ">=", new Date().getTime())
                    .and("startTime", "<=", new Date().getTime());
            return selector.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Lists the tasks counted by getDbCount with the shared filters in index order, each set to
     * status 0.
     */
    public ArrayList getDbTask(String projectId, String planType, String taskType, String startTime, String endTime) {
        ArrayList list = new ArrayList<>();
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            selector
                    .and("userId", "!=", null)
                    .and("userId", "!=", "")
                    .and("status", "!=", "3")
                    .and("endTime", ">=", new Date().getTime())
                    .and("startTime", "<=", new Date().getTime());
            handleCommonWhere(selector, planType, taskType, startTime, endTime);
            selector.orderBy("index");
            List<XjTask> xjTasks = selector.findAll();
            if (xjTasks != null) {
                for (int i = 0; i < xjTasks.size(); i++) {
                    XjTask xjTask = xjTasks.get(i);
                    TaskListBean.DataBean.ListBeanX.ListBean dto = JSON.parseObject(xjTask.getData(), TaskListBean.DataBean.ListBeanX.ListBean.class);
                    dto.setStatus(0);
                    list.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns {count for plan type 0, count for other plan types} over the project's tasks not at
     * status 3 that have at least one item with this QR code. The break after the first matching
     * item keeps a task from being counted twice. Example: a plan type 0 task with two items
     * carrying the code adds 1 to the first slot only.
     */
    public int[] getDeviceTaskCount(String projectId, String qrCode) {
        int todayCount = 0;
        int allCount = 0;
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId)
                    .and("status", "!=", "3");
            List<XjTask> xjTasks = selector.findAll();
            if (xjTasks != null) {
                for (int i = 0; i < xjTasks.size(); i++) {
                    XjTask xjTask = xjTasks.get(i);
                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
                    if (dto.getTaskDetail() != null) {
                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO taskDetailDTO = dto.getTaskDetail();
                        if (taskDetailDTO.getList() != null) {
                            for (int j = 0; j < taskDetailDTO.getList().size(); j++) {
                                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = taskDetailDTO.getList().get(j);
                                if (!Objects.equals(subDTO.getQrCode(), qrCode)) {
                                    continue;
                                }
                                // The plan type is read from the task detail in the JSON, not from
                                // the planType column.
                                if (taskDetailDTO.getPlanType() == 0) {
                                    todayCount++;
                                } else {
                                    allCount++;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[] {todayCount, allCount};
    }

    /**
     * Lists the project's tasks that have an item with this QR code, filtered by plan type and by
     * a status code. Null or an unknown code adds no status condition.
     */
    public ArrayList getDeviceTask(String projectId, String qrCode, String planType, String status) {
        ArrayList list = new ArrayList<>();
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            if (!TextUtils.isEmpty(planType)) {
                selector.and("planType", "=", planType);
            }
            if (status != null) {
                // "0" means claimed and running now, "2" claimed but not yet started, "-1"
                // unclaimed and not ended.
                if (status.equals("0")) {
                    selector
                            .and("status", "!=", "3")
                            .and("endTime", ">=", new Date().getTime())
                            .and("startTime", "<=", new Date().getTime())
                            .and("userId", "!=", null)
                            .and("userId", "!=", "");
                } else if (status.equals("2")) {
                    selector
                            .and("status", "!=", "3")
                            .and("startTime", ">", new Date().getTime())
                            .and("userId", "!=", null)
                            .and("userId", "!=", "");
                } else if (status.equals("-1")) {
                    selector.and("userId", "=", null)
                            .and("endTime", ">=", new Date().getTime());
                }
            }
            List<XjTask> xjTasks = selector.findAll();
            if (xjTasks != null) {
                for (int i = 0; i < xjTasks.size(); i++) {
                    XjTask xjTask = xjTasks.get(i);
                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
                    if (dto.getTaskDetail() != null) {
                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO taskDetailDTO = dto.getTaskDetail();
                        if (taskDetailDTO.getList() != null) {
                            for (int j = 0; j < taskDetailDTO.getList().size(); j++) {
                                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = taskDetailDTO.getList().get(j);
                                if (!Objects.equals(subDTO.getQrCode(), qrCode)) {
                                    continue;
                                }
                                // Unclaimed matches become order entries with status 9. The others
                                // become task entries carrying the requested code as a number, so
                                // the code must be numeric there.
                                if (Objects.equals(status, "-1")) {
                                    OrderListBean.DataBean.ListBeanX.ListBean orderDto = JSON.parseObject(xjTask.getData(), OrderListBean.DataBean.ListBeanX.ListBean.class);
                                    orderDto.setStatus(9);
                                    list.add(orderDto);
                                } else {
                                    TaskListBean.DataBean.ListBeanX.ListBean taskDto = JSON.parseObject(xjTask.getData(), TaskListBean.DataBean.ListBeanX.ListBean.class);
                                    taskDto.setStatus(Integer.parseInt(status));
                                    list.add(taskDto);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Snapshot of claimed tasks taken after the device step. syncTask consumes it, removing each
     * entry once it has been merged.
     */
    private ArrayList<StorageTaskBean.DataDTO.ListDTO.ListChildDTO> lastTask;
    /**
     * Returns every claimed task of the project in index order as full DTOs, including their item
     * statuses.
     */
    public ArrayList<StorageTaskBean.DataDTO.ListDTO.ListChildDTO> getAllTask(String projectId) {
        ArrayList<StorageTaskBean.DataDTO.ListDTO.ListChildDTO> list = new ArrayList<>();
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            selector
                    .and("userId", "!=", null)
                    .and("userId", "!=", "");
            selector.orderBy("index");
            List<XjTask> xjTasks = selector.findAll();
            if (xjTasks != null) {
                for (int i = 0; i < xjTasks.size(); i++) {
                    XjTask xjTask = xjTasks.get(i);
                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
                    list.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lists claimed tasks by plan type and status code: "0" running now, "2" not yet started, "3"
     * finished, "4" not finished with the end passed. The code is also written into each entry
     * through Integer.parseInt, so a non-numeric or null code ends in the catch, and the list
     * returned is whatever was built so far.
     */
    public ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> getMyTask(String projectId, String planType, String status) {
        ArrayList<TaskListBean.DataBean.ListBeanX.ListBean> list = new ArrayList<>();
        try {
            Selector<XjTask> selector = MyApplication.db.selector(XjTask.class)
                    .where("projectId", "=", projectId);
            if (!TextUtils.isEmpty(planType)) {
                selector.and("planType", "=", planType);
            }
            if (status != null) {
                if (status.equals("0")) {
                    selector
                            .and("status", "!=", "3")
                            .and("endTime", ">=", new Date().getTime())
                            .and("startTime", "<=", new Date().getTime());
                } else if (status.equals("2")) {
                    selector
                            .and("status", "!=", "3")
                            .and("startTime", ">", new Date().getTime());
                } else if (status.equals("3")) {
                    selector.and("status", "=", status);
                } else if (status.equals("4")) {
                    selector
                            .and("status", "!=", "3")
                            .and("endTime", "<", new Date().getTime());
                }
            }
            selector
                    .and("userId", "!=", null)
                    .and("userId", "!=", "");
            selector.orderBy("index");
            List<XjTask> xjTasks = selector.findAll();
            if (xjTasks != null) {
                for (int i = 0; i < xjTasks.size(); i++) {
                    XjTask xjTask = xjTasks.get(i);
                    TaskListBean.DataBean.ListBeanX.ListBean dto = JSON.parseObject(xjTask.getData(), TaskListBean.DataBean.ListBeanX.ListBean.class);
                    // The displayed status is the requested code, not the one stored in the row.
                    dto.setStatus(Integer.parseInt(status));
                    list.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Counts the project's tasks copied to the offline table by the check-list methods and not yet
     * removed by upload or deleteReq.
     */
    public long getOfflineTaskCount(String projectId) {
        try {
            Selector<XjOfflineTask> selector = MyApplication.db.selector(XjOfflineTask.class)
                    .where("projectId", "=", projectId);
            return selector.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Lists offline tasks with the same optional filters as handleCommonWhere, written out again
     * here because the selector has a different type. No ordering is applied.
     */
    public ArrayList getOfflineTask(String projectId, String planType, String taskType, String startTime, String endTime) {
        ArrayList list = new ArrayList<>();
        try {
            Selector<XjOfflineTask> selector = MyApplication.db.selector(XjOfflineTask.class)
                    .where("projectId", "=", projectId);
            if (!TextUtils.isEmpty(planType)) {
                selector.and("planType", "=", planType);
            }
            if (!TextUtils.isEmpty(taskType)) {
                selector.and("taskType", "=", taskType);
            }
            if (!TextUtils.isEmpty(startTime)) {
                // Dashes become dots so a yyyy-MM-dd value parses with the dotted pattern.
                long startTimeLong = com.bradedex.housekeeper.housemanger.util.DateUtil.strToDate(startTime.replace("-", "."), "yyyy.MM.dd").getTime();
                selector
                        .and("startTime", "!=", null)
                        .and("startTime", ">=", startTimeLong);
            }
            if (!TextUtils.isEmpty(endTime)) {
                long endTimeLong = com.bradedex.housekeeper.housemanger.util.DateUtil.strToDate(endTime.replace("-", ".") +
                        " 23:59:59", "yyyy.MM.dd HH:mm:ss").getTime();
                selector
                        .and("endTime", "!=", null)
                        .and("endTime", "<=", endTimeLong);
            }
            List<XjOfflineTask> xjOfflineTasks = selector.findAll();
            if (xjOfflineTasks != null) {
                for (int i = 0; i < xjOfflineTasks.size(); i++) {
                    XjOfflineTask xjOfflineTask = xjOfflineTasks.get(i);
                    TaskListBean.DataBean.ListBeanX.ListBean dto = JSON.parseObject(xjOfflineTask.getData(), TaskListBean.DataBean.ListBeanX.ListBean.class);
                    list.add(dto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Adds the optional filters shared by the task lists and skips empty arguments. Dates arrive
     * as yyyy-MM-dd. startTime keeps tasks that start at or after midnight of that day, and
     * endTime keeps tasks that end at or before 23:59:59 of that day. Tasks missing the compared
     * time are excluded.
     */
    private void handleCommonWhere(Selector<XjTask> selector, String planType, String taskType, String startTime, String endTime) {
        if (!TextUtils.isEmpty(planType)) {
            selector.and("planType", "=", planType);
        }
        if (!TextUtils.isEmpty(taskType)) {
            selector.and("taskType", "=", taskType);
        }
        if (!TextUtils.isEmpty(startTime)) {
            long startTimeLong = com.bradedex.housekeeper.housemanger.util.DateUtil.strToDate(startTime.replace("-", "."), "yyyy.MM.dd").getTime();
            selector.and("startTime", "!=", null)
                    .and("startTime", ">=", startTimeLong);
        }
        if (!TextUtils.isEmpty(endTime)) {
            long endTimeLong = com.bradedex.housekeeper.housemanger.util.DateUtil.strToDate(endTime.replace("-", ".") +
                    " 23:59:59", "yyyy.MM.dd HH:mm:ss").getTime();
            selector.and("endTime", "!=", null)
                    .and("endTime", "<=", endTimeLong);
        }
    }

    /**
     * Claims a task while offline. It writes the current user into both the row and its JSON, sets
     * status 2 if the start is still ahead and 0 otherwise, and records an XjReciveTask so the
     * next sync's uploadReciveTask sends the claim. Unknown task ids are ignored.
     */
    public void reciveOrder(int taskId) {
        try {
            XjTask xjTask = MyApplication.db.selector(XjTask.class)
                    .where("id", "=", taskId)
                    .findFirst();
            if (xjTask == null) {
                return;
            }
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());
            xjTask.setUserId(userInfo.getUserId());
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
            int status = 0;
            if (dto.getTaskDetail().getStartTime() != null) {
                // A start time that fails to parse leaves status at 0.
                try {
                    long startTime = com.bradedex.housekeeper.housemanger.util.DateUtil.strToDateLong(dto.getTaskDetail().getStartTime()).getTime();
                    if (startTime > new Date().getTime()) {
                        status = 2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            xjTask.setStatus(status);
            dto.getTaskDetail().setStatus(status);
            dto.setStatus(status);
            dto.getTaskDetail().setUserId(xjTask.getUserId());
            dto.getTaskDetail().setUserName(userInfo.getName());
            dto.getTaskDetail().setUserPhone(userInfo.getMobile());
            xjTask.setData(JSON.toJSONString(dto));
            // The row and its JSON are updated together, because the list queries filter on the
            // columns while the screens read the JSON.
            MyApplication.db.update(xjTask);

            // The claim record is written after the task update, so if the update throws, no claim
            // is recorded.
            XjReciveTask xjReciveTask = new XjReciveTask(taskId, xjTask.getProjectId());
            MyApplication.db.saveOrUpdate(xjReciveTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the pending claims of every project, or null when the query fails; uploadReciveTask
     * treats null like an empty list.
     */
    public List<XjReciveTask> getAllReciveTask() {
        try {
            return MyApplication.db.selector(XjReciveTask.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears all pending claims. doSync calls it only after the batch upload reports success.
     */
    public void removeAllReciveTask() {
        try {
            MyApplication.db.delete(XjReciveTask.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the task detail into TaskDetailBean.DataBean through a JSON round trip, matching
     * fields by name. It gives null when the conversion throws.
     */
    public TaskDetailBean.DataBean getTaskDetail(int taskId) {
        try {
            return JSON.parseObject(JSON.toJSONString(getTaskDetail1(taskId)), TaskDetailBean.DataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads a task and, unless it is stored as finished (3), derives its status from the clock: 4
     * past the end, 2 before the start, 0 inside the window. With a missing time where it matters,
     * the stored status stays. Example: for a window 10:00 to 12:00, the result at 13:00 is 4 and
     * at 09:00 is 2. Any exception returns null.
     */
    public StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO getTaskDetail1(int taskId) {
        try {
            XjTask xjTask = MyApplication.db.selector(XjTask.class)
                    .where("id", "=", taskId)
                    .findFirst();
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
            // The status column, not the JSON, decides whether the task is finished.
            if (xjTask.getStatus() == 3) {
                dto.setStatus(3);
                dto.getTaskDetail().setStatus(3);
            } else {
                long currentTime = new Date().getTime();
                if (xjTask.getEndTime() != null && currentTime > xjTask.getEndTime()) {
                    dto.setStatus(4);
                    dto.getTaskDetail().setStatus(4);
                } else if (xjTask.getStartTime() != null && currentTime < xjTask.getStartTime()) {
                    dto.setStatus(2);
                    dto.getTaskDetail().setStatus(2);
                } else if (xjTask.getEndTime() != null && currentTime <= xjTask.getEndTime()
                        && xjTask.getStartTime() != null && currentTime >= xjTask.getStartTime()) {
                    dto.setStatus(0);
                    dto.getTaskDetail().setStatus(0);
                }
            }
            dto.getTaskDetail().setProjectName(dto.getProjectName());
            return dto.getTaskDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when a completion row exists for this device of the group in the task; a query error
     * gives false.
     */
    public boolean getGroupDeviceStatus(int taskId, String groupId, String deviceId) {
        try {
            XjTaskGroupComplete complete = MyApplication.db.selector(XjTaskGroupComplete.class)
                    .where("taskId", "=", taskId)
                    .and("groupId", "=", groupId)
                    .and("deviceId", "=", deviceId)
                    .findFirst();
            if (complete != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Marks one device of a group as done. An existing row is removed first, so repeated marks
     * leave one row. The project comes from CommonlyUtils.getProjectIds, not from the task row.
     */
    public void setGroupStatus(String taskId, String groupId, String deviceId) {
        try {
            XjTaskGroupComplete complete = MyApplication.db.selector(XjTaskGroupComplete.class)
                    .where("taskId", "=", taskId)
                    .and("groupId", "=", groupId)
                    .and("deviceId", "=", deviceId)
                    .findFirst();
            if (complete != null) {
                MyApplication.db.delete(complete);
            }
            MyApplication.db.save(new XjTaskGroupComplete(CommonlyUtils.getProjectIds(MyApplication.getInstance()), groupId, taskId, deviceId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the task item whose id equals the submitted equipment id as done (1). When no item is
     * left at 0, the task is finished with status 3. The check for 0 runs after the item is set,
     * so the item just submitted counts. Example: items at 1, 0, 0 with the second submitted give
     * 1, 1, 0, so the task is not finished.
     */
    public void setCheckList(XunJianSubmitReq checkSubmitBean) {
        try {
            XjTask xjTask = MyApplication.db.selector(XjTask.class)
                    .where("id", "=", checkSubmitBean.getTaskId())
                    .findFirst();
            if (xjTask == null) {
                return;
            }
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
            boolean isFinish = true;
            for (int i = 0; i < dto.getTaskDetail().getList().size(); i++) {
                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = dto.getTaskDetail().getList().get(i);
                // Ids are compared as text, because the request carries the equipment id as a
                // string.
                if (Objects.equals(subDTO.getId().toString(), checkSubmitBean.getEquipmentId())) {
                    subDTO.setStatus(1);
                }
                if (subDTO.getStatus() == 0) {
                    isFinish = false;
                }
            }
            if (isFinish) {
                xjTask.setStatus(3);
                dto.setStatus(3);
                dto.getTaskDetail().setStatus(3);
            }
            xjTask.setData(JSON.toJSONString(dto));
            MyApplication.db.update(xjTask);

            // The updated task row is copied into the offline table through JSON, with fields
            // matched by name, which makes the task appear in getOfflineTask and
            // getOfflineTaskCount.
            XjOfflineTask xjOfflineTask = JSON.parseObject(JSON.toJSONString(xjTask), XjOfflineTask.class);
            MyApplication.db.saveOrUpdate(xjOfflineTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records one device of a group as checked. The group item is marked done once every device in
     * the group's equipment check list has a completion row, and the task is finished when no item
     * is left at 0. Only the first item with group type 1 and this group id is used.
     */
    public void setGroupCheckList(XunJianSubmitReq checkSubmitBean, String groupId) {
        try {
            XjTask xjTask = MyApplication.db.selector(XjTask.class)
                    .where("id", "=", checkSubmitBean.getTaskId())
                    .findFirst();
            if (xjTask == null) {
                return;
            }
            // Written before the completeness scan, so the device just submitted already counts as
            // done.
            setGroupStatus(checkSubmitBean.getTaskId(), groupId, checkSubmitBean.getEquipmentId());
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO curGroupDTO = null;
            // Distinct equipment ids of the group; a device that appears in several check entries
            // is listed once.
            List<Integer> groupDevice = new ArrayList<>();
            for (int i = 0; i < dto.getTaskDetail().getList().size(); i++) {
                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = dto.getTaskDetail().getList().get(i);
                // Only group items (group type 1) of the given group are used; everything else is
                // skipped.
                if (subDTO.getGroupType() != 1 || !Objects.equals(subDTO.getGroupId(), groupId)) {
                    continue;
                }
                for (int j = 0; j < subDTO.getEquipCheckList().size(); j++) {
                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO listDTO = subDTO.getEquipCheckList().get(j);
                    if (!groupDevice.contains(listDTO.getEquipmentId())) {
                        groupDevice.add(listDTO.getEquipmentId());
                    }
                }
                curGroupDTO = subDTO;
                break;
            }
            boolean isGroupFinish = true;
            // Stops at the first device without a completion row. Example: group devices 7, 8 and
            // 9 with rows only for 7 and 9 leave the group open.
            for (int i = 0; i < groupDevice.size(); i++) {
                Integer deviceId = groupDevice.get(i);
                if (!getGroupDeviceStatus(Integer.parseInt(checkSubmitBean.getTaskId()), groupId, String.valueOf(deviceId))) {
                    isGroupFinish = false;
                    break;
                }
            }
            if (isGroupFinish) {
                if (curGroupDTO != null) {
                    curGroupDTO.setStatus(isGroupFinish ? 1 : 0);
                }
            }
            boolean isFinish = true;
            for (int i = 0; i < dto.getTaskDetail().getList().size(); i++) {
                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = dto.getTaskDetail().getList().get(i);
                if (subDTO.getStatus() == 0) {
                    isFinish = false;
                }
            }
            if (isFinish) {
                xjTask.setStatus(3);
                dto.setStatus(3);
                dto.getTaskDetail().setStatus(3);
            }
            xjTask.setData(JSON.toJSONString(dto));
            MyApplication.db.update(xjTask);

            // Same offline copy as in setCheckList, so the task joins the upload list.
            XjOfflineTask xjOfflineTask = JSON.parseObject(JSON.toJSONString(xjTask), XjOfflineTask.class);
            MyApplication.db.saveOrUpdate(xjOfflineTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setCheckList but matches the item by the given numeric id.
     */
    public void setClassCheckList(String taskId, int id) {
        try {
            XjTask xjTask = MyApplication.db.selector(XjTask.class)
                    .where("id", "=", taskId)
                    .findFirst();
            if (xjTask == null) {
                return;
            }
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO dto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
            boolean isFinish = true;
            for (int i = 0; i < dto.getTaskDetail().getList().size(); i++) {
                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = dto.getTaskDetail().getList().get(i);
                if (Objects.equals(subDTO.getId().toString(), String.valueOf(id))) {
                    subDTO.setStatus(1);
                }
                if (subDTO.getStatus() == 0) {
                    isFinish = false;
                }
            }
            if (isFinish) {
                xjTask.setStatus(3);
                dto.setStatus(3);
                dto.getTaskDetail().setStatus(3);
            }
            xjTask.setData(JSON.toJSONString(dto));
            MyApplication.db.update(xjTask);

            XjOfflineTask xjOfflineTask = JSON.parseObject(JSON.toJSONString(xjTask), XjOfflineTask.class);
            MyApplication.db.saveOrUpdate(xjOfflineTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when unsent check results exist for the task; a query error gives false.
     */
    public boolean hasCache(int id) {
        try {
            if (MyApplication.db.selector(XunJianSubmitReq.class)
                    .where("taskId", "=", id)
                    .count() > 0) {
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Results of the task being uploaded, with their child lists attached. uploadImg rewrites
     * image entries in it, and uploadData sends it.
     */
    List<XunJianSubmitReq> all;

    /**
     * Starts uploading one task's stored results. Without stored results, the offline row is
     * deleted and success is reported, so the task leaves the offline list. A database error ends
     * the upload with a failure message.
     */
    public void upload(int id, UploadCallback uploadCallback) {
        if (isUploading) {
            // Rejected without touching isUploading, which belongs to the upload already running.
            uploadCallback.onSyncFaild(id, "其他任务正在上传中");
            return;
        }
        try {
            all = MyApplication.db.selector(XunJianSubmitReq.class).where("taskId", "=", id).findAll();
            if (all != null && !all.isEmpty()) {
                isUploading = true;
                for (int i = 0; i < all.size(); i++) {
                    XunJianSubmitReq submitReq = all.get(i);
                    // Child entries are loaded through getList(db) and attached, because the image
                    // scan and the submission read getList().
                    submitReq.setList(submitReq.getList(MyApplication.db));
                }
                uploadImg(id, uploadCallback);
            } else {
                XjOfflineTask offlineTask = MyApplication.db.selector(XjOfflineTask.class)
                        .where("id", "=", id)
                        .findFirst();
                if (offlineTask != null) {
                    MyApplication.db.delete(offlineTask);
                }
                uploadCallback.onSyncSuccess(id);
            }
        } catch (DbException e) {
            L.ee("获取缓存结果失败：" + e.toString());
            e.printStackTrace();
            isUploading = false;
            uploadCallback.onSyncFaild(id, "获取缓存结果失败");
        }
    }

    /**
     * Finds the first image path that is not remote across all results and entries, uploads it,
     * and calls itself again; when none is left it calls uploadData. imgUrl holds comma-separated
     * entries. Example: an entry holding one remote item and local paths p1 and p2 needs two
     * uploads, and the third scan finds nothing local.
     */
    private void uploadImg(int id, UploadCallback uploadCallback) {
        boolean findImg = false;
        String filepath = null;
        XunJianSubmitReq.ListBean listBean = null;
        // The nested loops stop at the first local path, so each call uploads exactly one file.
        for (int i = 0; i < all.size(); i++) {
            XunJianSubmitReq submitReq = all.get(i);
            List<XunJianSubmitReq.ListBean> list = submitReq.getList();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    XunJianSubmitReq.ListBean bean = list.get(j);
                    String imgUrl = bean.getImgUrl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Each comma-separated part is checked on its own, so an entry can mix
                        // remote and local images.
                        String[] imgs = imgUrl.split(",");
                        for (int k = 0; k < imgs.length; k++) {
                            String imgPath = imgs[k];
                            // Parts beginning with http count as already uploaded and are skipped.
                            if (imgPath.startsWith("http")) {
                                continue;
                            }
                            findImg = true;
                            listBean = bean;
                            filepath = imgPath;
                            // A missing local file stops the whole upload and reports it through
                            // onImageNotFound. The stored results stay unchanged.
                            if (!new File(imgPath).exists()) {
                                isUploading = false;
                                uploadCallback.onImageNotFound(id);
                                return;
                            }
                            break;
                        }
                        if (findImg) {
                            break;
                        }
                    }
                }
            }
            if (findImg) {
                break;
            }
        }
        // Copies for the anonymous callback, which can only capture effectively final locals.
        String finalFilepath = filepath;
        XunJianSubmitReq.ListBean finalListBean = listBean;
        if (!findImg) {
            uploadData(id, uploadCallback);
        } else {
            // The network is checked only when a file has to be sent; uploadData repeats the check
            // for the submission.
            if (!NetWorksUtils.isConnected(MyApplication.getInstance())) {
                isUploading = false;
                uploadCallback.onSyncFaild(id, "请连接网络后再提交");
                return;
            }
            RequestParams params = new RequestParams();
            params.addBodyParameter("file", new File(finalFilepath));
            // The file is posted as the multipart part "file" through xUtils HttpUtils, outside
            // ZWMFHttpMethods.
            HttpUtils httpUtils = new HttpUtils(200000);
            httpUtils.send(HttpRequest.HttpMethod.POST, UrlConfig.getZwmf() + "api/task/uploadImg", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("eee", responseInfo.result);
                    try {
                        UplFile1Bean bean = new Gson().fromJson(responseInfo.result, UplFile1Bean.class);
                        // Success needs both a 200 code in the body and the service success flag.
                        // Any other outcome ends the upload as a failure.
                        if (Integer.valueOf(bean.getCode()) == 200) {
                            L.ee("code==200");
                            if (bean.isServiceSuccess()) {
                                // Swaps the local path for the returned remote path in the
                                // in-memory entry and scans again, so the next call moves on to
                                // the next local image.
                                finalListBean.setImgUrl(finalListBean.getImgUrl().replace(finalFilepath, bean.getData().getData()));
                                uploadImg(id, uploadCallback);
                            } else {
                                HttpResult.ErrorsBean errorsBean = (HttpResult.ErrorsBean) bean.getErrors().get(0);
                                isUploading = false;
                                uploadCallback.onSyncFaild(id, "上传图片失败");
                            }
                        } else {
                            L.ee("code!=200");
                            HttpResult.ErrorsBean httpResult1 = (HttpResult.ErrorsBean) bean.getErrors().get(0);
                            isUploading = false;
                            uploadCallback.onSyncFaild(id, "上传图片失败");
                        }
                    } catch (Exception e) {
                        // Parse errors, a non-numeric code among them, end the upload as a
                        // failure.
                        e.printStackTrace();
                        L.ee("上传图片异常：" + e.toString());
                        isUploading = false;
                        uploadCallback.onSyncFaild(id, "上传图片失败");
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // Transport failures end the upload the same way as a rejected file.
                    L.ee("上传图片失败：" + s.toString());
                    isUploading = false;
                    uploadCallback.onSyncFaild(id, "上传图片失败");
                }
            });
        }
    }

    /**
     * Submits all results of the task in one request. On success, deleteReq removes the local
     * results and the offline row but keeps the task's completion state; on error, the results
     * stay for another attempt.
     */
    private void uploadData(int id, UploadCallback uploadCallback) {
        if (!NetWorksUtils.isConnected(MyApplication.getInstance())) {
            isUploading = false;
            uploadCallback.onSyncFaild(id, "请连接网络后再提交");
            return;
        }
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Submit1Bean>() {
            @Override
            public void onNext(Submit1Bean submit1Bean) {
                // isSubmit true keeps the task's item statuses, because the results were accepted.
                deleteReq(id, true);
                isUploading = false;
                uploadCallback.onSyncSuccess(id);
            }

            @Override
            public void onError(String code, String msg) {
                isUploading = false;
                uploadCallback.onSyncFaild(id, msg);
            }
        };
        ZWMFHttpMethods.getInstance().xunjianListSubmit(new ZWMFProgressSubscriber(listener, null), all);
    }

    /**
     * Removes a task's stored results in order: child entries, then parent requests left without
     * children, then the offline row. With isSubmit false the results are discarded, so the task's
     * progress is also reset: every item and the task go back to 0, and the group completion rows
     * are deleted.
     */
    public void deleteReq(int id, boolean isSubmit) {
        try {
            L.ee("删除2级数据");
            WhereBuilder b = WhereBuilder.b();
            b.and("taskId", "=", id);
            // Children go first, so the check below finds none and removes the parents.
            MyApplication.db.delete(XunJianSubmitReq.ListBean.class, b);
            L.ee("删除2级数据完成");
        } catch (DbException e) {
            L.ee("删除2级数据失败" + e.toString());
            e.printStackTrace();
        }
        try {
            // Each parent is checked for children that remain before it is deleted.
            List<XunJianSubmitReq> list = MyApplication.db.selector(XunJianSubmitReq.class).where("taskId", "=", id).findAll();
            if (list != null && list.size() > 0) {
                for (XunJianSubmitReq reqModel : list) {
                    List<XunJianSubmitReq.ListBean> list1 = reqModel.getList(MyApplication.db);
                    if (list1 != null && list1.size() > 0) {
                        L.ee("查到二级数据");
                    } else {
                        L.ee("没有查到二级数据,删除掉对应taskId的一级数据 开始");
                        WhereBuilder b1 = WhereBuilder.b();
                        b1.and("taskId", "=",id);
                        // Deletes every parent row of the task at once, so later passes of the
                        // loop find nothing more to delete.
                        MyApplication.db.delete(XunJianSubmitReq.class, b1);
                        L.ee("删除一级数据完成");
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        try {
            MyApplication.db.delete(XjOfflineTask.class, WhereBuilder.b().and("id", "=", id));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (!isSubmit) {
            try {
                XjTask xjTask = MyApplication.db.selector(XjTask.class)
                        .where("id", "=", id)
                        .findFirst();
                // A task no longer in the table leaves only the result rows removed.
                if (xjTask == null) {
                    return;
                }
                StorageTaskBean.DataDTO.ListDTO.ListChildDTO tdto = JSON.parseObject(xjTask.getData(), StorageTaskBean.DataDTO.ListDTO.ListChildDTO.class);
                for (int i = 0; i < tdto.getTaskDetail().getList().size(); i++) {
                    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO subDTO = tdto.getTaskDetail().getList().get(i);
                    subDTO.setStatus(0);
                }
                xjTask.setStatus(0);
                tdto.setStatus(0);
                tdto.getTaskDetail().setStatus(0);
                xjTask.setData(JSON.toJSONString(tdto));
                MyApplication.db.update(xjTask);

                // Group completion rows are cleared too, so getGroupDeviceStatus treats every
                // group device as unchecked again.
                MyApplication.db.delete(XjTaskGroupComplete.class, WhereBuilder.b().and("taskId", "=", id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the sync listener. Passing null cancels: isSyncing is cleared so late responses
     * are ignored, the request in flight is unsubscribed, and queued projects are dropped.
     */
    public void setCallback(SyncCallback callback) {
        mCallback = callback;
        if (mCallback == null) {
            isSyncing = false;
            // Skipped when no request has started yet or the subscriber has already finished.
            if (syncHttpListener != null && !syncHttpListener.isUnsubscribed()) {
                syncHttpListener.unsubscribe();
            }
            cacheProject.clear();
        }
    }

    /**
     * Finds stored devices of any project whose own or group QR code equals the code. It prefers a
     * group record (group type 1) and otherwise returns the first match. An empty code, no match
     * or an error gives null.
     */
    public StorageDeviceBean.DataDTO.ListDTO getDeviceByQr(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        try {
            List<XjDevice> xjDevices = MyApplication.db.selector(XjDevice.class)
                    .where("qrCode", "=", code)
                    .or("groupQrCode", "=", code)
                    .findAll();
            if (xjDevices != null) {
                for (int i = 0; i < xjDevices.size(); i++) {
                    XjDevice device = xjDevices.get(i);
                    StorageDeviceBean.DataDTO.ListDTO dto = JSON.parseObject(device.getData(), StorageDeviceBean.DataDTO.ListDTO.class);
                    // A group record wins, because one group QR code can be shared by the group
                    // and its member devices.
                    if (dto.getGroupType() != null && dto.getGroupType() == 1) {
                        return dto;
                    }
                }
                // With no group record, the first row found is used.
                if (xjDevices.size() > 0) {
                    XjDevice device = xjDevices.get(0);
                    StorageDeviceBean.DataDTO.ListDTO dto = JSON.parseObject(device.getData(), StorageDeviceBean.DataDTO.ListDTO.class);
                    return dto;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upload outcome per task id. Exactly one method is called for each upload call, and
     * isUploading is already false by then, except when a call is rejected because another upload
     * is running.
     */
    public interface UploadCallback {
        void onSyncSuccess(int id);
        void onSyncFaild(int id, String msg);
        void onImageNotFound(int id);
    }
}
