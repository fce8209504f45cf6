/*
 * Supplies the decoration-management screen with four kinds of data: a fixed menu of labelled
 * icons, a chained network load of patrol round data, building exterior images downloaded to local
 * storage, and an indoor patrol list. getNetData runs its steps in strict sequence, and each step
 * starts inside the previous step's success callback. It then fans out one request per building
 * twice and uses instance counters to tell when every building has answered, before handing a
 * DecorationNetBean to the callback. initNetData is a shorter chain that skips the outer index and
 * the per-building steps. downOutImgList reads stored patrol entries from the local database and
 * queues their image URLs on the shared download manager, and onAllTaskEnd reports the outcome
 * because this object is registered as the executor's listener.
 */
package com.bradedex.housekeeper.decoration.model;

import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.decoration.bean.BuildDetailBean;
import com.bradedex.housekeeper.decoration.bean.BuildHouseGeneralBean;
import com.bradedex.housekeeper.decoration.bean.DecorationManageBean;
import com.bradedex.housekeeper.decoration.bean.DecorationNetBean;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.bean.Treebean;
import com.bradedex.housekeeper.decoration.contract.DecorationManageContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.http.HttpHtmlResult;
import com.bradedex.housekeeper.http.MSubscriber;
import com.bradedex.housekeeper.utils.SdCardUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.task.ExecutorWithListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * Acts as its own OnAllTaskEndListener, so the download executor calls onAllTaskEnd on this
 * instance; the download callback and task list are kept in fields between downOutImgList and that
 * callback.
 */
public class DecorationManageModelImpl implements DecorationManageContract.Model, ExecutorWithListener.OnAllTaskEndListener {
    /**
     * Counts buildings whose exterior image request returned errcode 200; getOutImg resets it to 0
     * before fanning out and moves on only when it equals the building count.
     */
    private int getOutImgTag;
    /**
     * Plays the same role as getOutImgTag for the house-lookup fan-out in findHouseByFindBuildId,
     * and is reset to 0 before each fan-out.
     */
    private int findBuildIdTag;

    /**
     * Builds the menu synchronously from string and mipmap resources and delivers it in a single
     * onSuccess call with no onFinish; nothing here touches the network.
     */
    @Override
    public void getData(BaseModelCallBack onFinishedListener) {
        List<DecorationManageBean> arrayList = new ArrayList<>();
        DecorationManageBean bean = new DecorationManageBean();
        bean.setName(MyApplication.getInstance().getResources().getString(R.string.zx_zxtj));
        bean.setDrawable(R.mipmap.yx_zxtj);

        DecorationManageBean bean1 = new DecorationManageBean();
        bean1.setName(MyApplication.getInstance().getResources().getString(R.string.zx_zxxc));
        bean1.setDrawable(R.mipmap.yx_zxxc);

        DecorationManageBean bean2 = new DecorationManageBean();
        bean2.setName(MyApplication.getInstance().getResources().getString(R.string.zx_zxys));
        bean2.setDrawable(R.mipmap.yx_zxys);

        DecorationManageBean bean3 = new DecorationManageBean();
        bean3.setName(MyApplication.getInstance().getResources().getString(R.string.zx_wzjl));
        bean3.setDrawable(R.mipmap.zxwzjl);

        DecorationManageBean bean4 = new DecorationManageBean();
        bean4.setName(MyApplication.getInstance().getResources().getString(R.string.zx_dwgl));
        bean4.setDrawable(R.mipmap.yx_addpoint);


        DecorationManageBean bean9 = new DecorationManageBean();
        bean9.setName(MyApplication.getInstance().getResources().getString(R.string.zx_wlmxc));
        bean9.setDrawable(R.mipmap.yx_wlmxc);

        DecorationManageBean bean5 = new DecorationManageBean();
        bean5.setName(MyApplication.getInstance().getResources().getString(R.string.zx_lxsc_text));
        bean5.setDrawable(R.mipmap.zxlxsc);

        DecorationManageBean bean6 = new DecorationManageBean();
        bean6.setName(MyApplication.getInstance().getResources().getString(R.string.zx_zxlx));
        bean6.setDrawable(R.mipmap.zxlx);

        DecorationManageBean bean7 = new DecorationManageBean();
        bean7.setName(MyApplication.getInstance().getResources().getString(R.string.zx_sjtb));
        bean7.setDrawable(R.mipmap.sjtb);

        DecorationManageBean wlmlxsc = new DecorationManageBean();
        wlmlxsc.setName(MyApplication.getInstance().getResources().getString(R.string.zx_wlmlx));
        wlmlxsc.setDrawable(R.mipmap.zxlxsc);

        DecorationManageBean wlmlx = new DecorationManageBean();
        // Context.getString returns the same resource text as getResources().getString used above.
        wlmlx.setName(MyApplication.getInstance().getString(R.string.zx_wlmlxsc));
        wlmlx.setDrawable(R.mipmap.sjtb);

        DecorationManageBean pointChange = new DecorationManageBean();
        pointChange.setName(MyApplication.getInstance().getString(R.string.point_replace));
        pointChange.setDrawable(R.mipmap.point_replace);

        // The order of the adds, not the variable names, decides list position: bean9 lands sixth,
        // between bean4 and bean5, and wlmlxsc, wlmlx and pointChange come last.
        arrayList.add(bean);
        arrayList.add(bean1);
        arrayList.add(bean2);
        arrayList.add(bean3);
        arrayList.add(bean4);
        arrayList.add(bean9);
        arrayList.add(bean5);
        arrayList.add(bean6);
        arrayList.add(bean7);
        arrayList.add(wlmlxsc);
        arrayList.add(wlmlx);
        arrayList.add(pointChange);


        onFinishedListener.onSuccess(arrayList);

    }




    /**
     * Entry point of the full chain: outer patrol index, then patrol index, regulation types, tree
     * position, per-building images and per-building houses. Any failure before the tree step
     * calls onFailure and then onFinish; the success path never calls onFinish itself.
     */
    @Override
    public void getNetData(final String rollId, final String projectId, final BaseModelCallBack baseModelCallBack) {
        DHttpMethods.getInstance().getPartolOuterIndex(new MSubscriber<PartoIndexBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(final PartoIndexBean outPartoIndexBean) {
                // The outer index is carried forward unchanged through every later step, so that
                // getOutImg can attach image and house data to its building entries.
                getParIndexData(outPartoIndexBean, rollId, projectId, baseModelCallBack);
            }

            @Override
            public void onError(String message) {
                baseModelCallBack.onFailure(message);
                baseModelCallBack.onFinish();
            }
        }, projectId, rollId);

    }

    /**
     * 获取此轮次的楼栋信息
     *
     * @param outPartoIndexBean
     * @param rollId
     * @param projectId
     * @param baseModelCallBack
     */
    private void getParIndexData(final PartoIndexBean outPartoIndexBean, final String rollId, final String projectId, final BaseModelCallBack baseModelCallBack) {

        // Requests the patrol index with the same projectId and rollId, in the same argument order
        // as the outer call, and passes both indexes on.
        DHttpMethods.getInstance().getPartolIndex(new MSubscriber<PartoIndexBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(final PartoIndexBean partoIndexBean) {
                getNetDataRegulationType(partoIndexBean, baseModelCallBack, outPartoIndexBean);
            }

            @Override
            public void onError(String message) {
                baseModelCallBack.onFailure(message);
                baseModelCallBack.onFinish();
            }
        }, projectId, rollId);
    }

    /**
     * 获取规范列表
     *
     * @param partoIndexBean
     * @param baseModelCallBack
     * @param outPartoIndexBean
     */
    private void getNetDataRegulationType(final PartoIndexBean partoIndexBean, final BaseModelCallBack baseModelCallBack, final PartoIndexBean outPartoIndexBean) {
        // Takes no round or project arguments, so the regulation type list is fetched the same way
        // on every call; it is passed on together with both indexes.
        DHttpMethods.getInstance().getRegulationsType(new MSubscriber<List<RegulationsTypeBean>>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(List<RegulationsTypeBean> regulationsTypeBeans) {
                getTreePosition(partoIndexBean, regulationsTypeBeans, baseModelCallBack, outPartoIndexBean);
            }

            @Override
            public void onError(String message) {
                baseModelCallBack.onFailure(message);
                baseModelCallBack.onFinish();
            }
        });
    }

    /**
     * 获取规范位置信息
     *
     * @param partoIndexBean
     * @param regulationsTypeBean
     * @param baseModelCallBack
     * @param outPartoIndexBean
     */
    private void getTreePosition(final PartoIndexBean partoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean, final BaseModelCallBack baseModelCallBack, final PartoIndexBean outPartoIndexBean) {
        // Starts the patrol and fetches the tree. Unlike the earlier steps, its onError reports
        // only onFailure, without onFinish.
        DHttpMethods.getInstance().startPartol(new MSubscriber<Treebean>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Treebean treebean) {
                getOutImg(partoIndexBean, regulationsTypeBean, baseModelCallBack, outPartoIndexBean, treebean);
            }


            @Override
            public void onError(String message) {
                baseModelCallBack.onFailure(message);
            }
        });
    }

    /**
     * 获取外部巡查的图片
     *
     * @param partoIndexBean
     * @param regulationsTypeBean
     * @param baseModelCallBack
     * @param outPartoIndexBean
     * @param treebean
     */
    private void getOutImg(final PartoIndexBean partoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean, final BaseModelCallBack baseModelCallBack, final PartoIndexBean outPartoIndexBean, final Treebean treebean) {
        // With no outer index, or an empty building list, there is nothing to enrich. The four
        // results are wrapped and delivered at once and both per-building fan-outs are skipped;
        // outPartoIndexBean may be null inside the wrapper in this case.
        if (outPartoIndexBean == null||outPartoIndexBean.getPartolList() ==null||outPartoIndexBean.getPartolList().size()==0) {
            DecorationNetBean decorationNetBean = new DecorationNetBean();
            decorationNetBean.setPartoIndexBean(partoIndexBean);
            decorationNetBean.setOutPartoIndexBean(outPartoIndexBean);
            decorationNetBean.setRegulationsTypeBeans(regulationsTypeBean);
            decorationNetBean.setTreebean(treebean);
            baseModelCallBack.onSuccess(decorationNetBean);
        } else {
            // Each building gets its own asynchronous POST and replies can arrive in any order, so
            // a counter, not loop position, decides when all are done. For example, with 3
            // buildings the third successful reply, whichever building it is for, starts the house
            // lookup.
            getOutImgTag = 0;
            final List<PartoListBean> partolList = outPartoIndexBean.getPartolList();
            for (final PartoListBean partoListBean : partolList) {
                // The building's id is sent as buildingNo, and the endpoint path is appended to
                // Constant.decoration.
                OkGo.post(Constant.decoration + "fitmentPartolControllrt/getBuildImg")
                        .params("buildingNo", partoListBean.getBuildId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Only errcode 200 counts toward completion. Any other code,
                                    // or a body that fails to parse, reports onFailure and leaves
                                    // the counter short, so that reply never starts the house
                                    // lookup.
                                    if (jsonObject.getInt("errcode") == 200) {
                                        getOutImgTag++;
                                        String data = jsonObject.getString("data");
                                        // A literal "{}" data value is stored as an empty string
                                        // rather than as the braces.
                                        if (!StringUtils.isEmpty(data) && data.equals("{}")) {
                                            data = "";
                                        }
                                        // Writes into the PartoListBean held by the outer index,
                                        // so the image data travels with outPartoIndexBean into
                                        // the final result.
                                        partoListBean.setOutBeforImg(data);
                                        // every building has answered: continue with the house lookup
                                        if (getOutImgTag == partolList.size()) {
                                            findHouseByFindBuildId(partoIndexBean, regulationsTypeBean, baseModelCallBack, outPartoIndexBean, treebean);
                                        }
                                    } else {
                                        baseModelCallBack.onFailure("网络中断，请检查您的网络状态");
                                    }
                                } catch (JSONException e) {
                                    baseModelCallBack.onFailure("网络中断，请检查您的网络状态");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Calls super.onError first so that StringCallback's own onError
                                // behaviour still runs before the failure is reported.
                                super.onError(call, response, e);
                                baseModelCallBack.onFailure("网络中断，请检查您的网络状态");
                            }
                        });
            }
        }
    }

    /**
     * 获取楼号与户的关系
     *
     * @param partoIndexBean
     * @param regulationsTypeBean
     * @param baseModelCallBack
     * @param outPartoIndexBean
     * @param treebean
     */
    private void findHouseByFindBuildId(final PartoIndexBean partoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean, final BaseModelCallBack baseModelCallBack, final PartoIndexBean outPartoIndexBean, final Treebean treebean) {
        // Reached only from getOutImg with a non-empty list; the null and empty checks here return
        // without calling the callback at all.
        if (outPartoIndexBean == null)
            return;
        final List<PartoListBean> partolList = outPartoIndexBean.getPartolList();
        if (partolList != null && partolList.size() != 0) {
            findBuildIdTag = 0;
            for (final PartoListBean partoListBean : partolList) {
                // Sends one lookup per building, keyed by getBuildId; as with the images, the
                // counter decides completion whatever order the replies arrive in.
                DHttpMethods.getInstance().findHouseByFindBuildId(new MSubscriber<List<BuildDetailBean>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<BuildDetailBean> buildDetailBeans) {
                        // The count is taken before any conversion, so a reply with a null or
                        // empty house list still counts as answered.
                        findBuildIdTag++;
                        // The "[]" default stores an empty JSON array for buildings whose reply
                        // holds no houses.
                        String outBuildHouse = "[]";
                        if (buildDetailBeans != null && buildDetailBeans.size() > 0) {
                            // Copies only id, buildId, houseId and houseName into
                            // BuildHouseGeneralBean, then serialises that list with Gson, so the
                            // stored string carries just these four fields per house.
                            List<BuildHouseGeneralBean> houseGeneralBeans = new ArrayList<>();
                            for (BuildDetailBean buildDetailBean : buildDetailBeans) {
                                BuildHouseGeneralBean buildHouseGeneralBean = new BuildHouseGeneralBean();
                                buildHouseGeneralBean.setId(buildDetailBean.getId());
                                buildHouseGeneralBean.setBuildId(buildDetailBean.getBuildId());
                                buildHouseGeneralBean.setHouseId(buildDetailBean.getHouseId());
                                buildHouseGeneralBean.setHouseName(buildDetailBean.getHouseName());
                                houseGeneralBeans.add(buildHouseGeneralBean);
                            }
                            outBuildHouse = new Gson().toJson(houseGeneralBeans);
                        }
                        partoListBean.setOutBuildHouse(outBuildHouse);

                        // The last building to answer builds the final DecorationNetBean from all
                        // four results plus the enriched outer index; with 2 buildings, for
                        // example, the second success delivers it.
                        if (findBuildIdTag == partolList.size()) {
                            DecorationNetBean decorationNetBean = new DecorationNetBean();
                            decorationNetBean.setPartoIndexBean(partoIndexBean);
                            decorationNetBean.setOutPartoIndexBean(outPartoIndexBean);
                            decorationNetBean.setRegulationsTypeBeans(regulationsTypeBean);
                            decorationNetBean.setTreebean(treebean);
                            baseModelCallBack.onSuccess(decorationNetBean);
                        }
                    }



                    @Override
                    public void onError(String message) {
                        // Replaces the received message with a fixed network-failure text and does
                        // not advance findBuildIdTag.
                        baseModelCallBack.onFailure("网络中断，请检查您的网络状态");
                    }
                }, partoListBean.getBuildId());
            }
        }
    }

    /**
     * Collects every exterior image URL from patrol entries stored in the local database for the
     * current user's org id and user id. Returns null when no user info is stored, and an empty
     * list when no entry holds an image.
     */
    private List<String> initUrl() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null)
            return null;
        List<String> parLists = new ArrayList<>();
        List<PartoListBean> partoListBeans = DecorationDBDao.getInstance().findOutAllParList(userInfo.getLeftOrgId(), userInfo.getUserId());
        for (PartoListBean partoListBean : partoListBeans) {
            // Entries whose image string StringUtils.isEmpty rejects contribute no URL.
            if (!StringUtils.isEmpty(partoListBean.getOutBeforImg())) {
                String outBeforImg = partoListBean.getOutBeforImg();
                // A comma-separated value yields one URL per part, so "a,b" adds two entries; a
                // value without a comma is added whole.
                if (outBeforImg.contains(",")) {
                    String[] split = outBeforImg.split(",");
                    if (split != null && split.length > 0) {
                        for (String s : split) {
                            parLists.add(s);
                        }
                    }
                } else {
                    parLists.add(outBeforImg);
                }
            }
        }

        return parLists;
    }

    /**
     * The manager's full task list as returned by getAllTask; it is taken in downOutImgList and
     * checked again in onAllTaskEnd.
     */
    private List<DownloadInfo> allTask;
    /**
     * The shared manager obtained from DownloadService; it also supplies the thread pool whose
     * executor gets the end listener.
     */
    private DownloadManager downloadManager;

    /**
     * Having nothing to download, either because no user is stored or because no URLs were found,
     * counts as success and sends the same message as a completed download.
     */
    @Override
    public void downOutImgList(BaseModelCallBack downBaseModelCallBack) {
        // Stored before anything else so that onAllTaskEnd can report through it later.
        this.downBaseModelCallBack = downBaseModelCallBack;
        List<String> parLists = initUrl();
        if (parLists == null || parLists.size() == 0) {
            downBaseModelCallBack.onSuccess(MyApplication.getInstance().getResources().getString(R.string.down_out_img_success));
            return;
        }
        // Files go into a "downOutPicture" directory under a path built from the package name and
        // created through SdCardUtil.
        String targetPath = SdCardUtil.createFileDir(MyApplication.getInstance().getPackageName() + File.separator + "downOutPicture");
        downloadManager = DownloadService.getDownloadManager();
        downloadManager.setTargetFolder(targetPath);
        for (String urlEquipData : parLists) {
            // Each URL serves both as the task key passed to addTask and as the target of the GET
            // request.
            downloadManager.addTask(urlEquipData, OkGo.get(urlEquipData), null);
        }
        boolean isTask = false;
        allTask = downloadManager.getAllTask();
        for (DownloadInfo downloadInfo : allTask) {
            // If any task's state differs from 4, the listener is registered and all tasks are
            // started; if every task is already in state 4, success is reported straight away.
            if (downloadInfo.getState() != 4)
                isTask = true;
        }
        if (isTask) {
            // The listener is attached before startAllTask, so an end event cannot fire before
            // this object is listening.
            downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(this);
            downloadManager.getThreadPool().getExecutor().addOnAllTaskEndListener(this);
            downloadManager.startAllTask();
        } else {
            Log.e("downOutImgList", "没有新的图片下载任务");
            downBaseModelCallBack.onSuccess(MyApplication.getInstance().getResources().getString(R.string.down_out_img_success));
        }

    }

    private BaseModelCallBack downBaseModelCallBack;


    /**
     * Invoked by the executor once its tasks end. Any task in allTask that is not in
     * DownloadManager.FINISH makes the whole download report a single onFailure; otherwise a
     * single onSuccess is sent. With a null or empty allTask nothing is reported.
     */
    @Override
    public void onAllTaskEnd() {
        if (allTask != null && allTask.size() != 0) {
            for (DownloadInfo downloadInfo : allTask) {
                if (downloadInfo.getState() != DownloadManager.FINISH) {
                    downBaseModelCallBack.onFailure(MyApplication.getInstance().getResources().getString(R.string.down_out_img_fail));
                    return;
                }
            }
            downBaseModelCallBack.onSuccess(MyApplication.getInstance().getResources().getString(R.string.down_out_img_success));
        }
    }

    /**
     * Uses a plain rx Subscriber instead of MSubscriber, so the HttpHtmlResult wrapper is
     * unwrapped here with getData and the error text comes from the Throwable's message.
     */
    @Override
    public void getIndoorPatrolList(String leftProjectCode, String taskId, final BaseModelCallBack<AllIndoorPatrolListBean> allCallback) {
        DHttpMethods.getInstance().getIndoorPatrolList(new Subscriber<HttpHtmlResult<AllIndoorPatrolListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                allCallback.onFailure(e.getMessage());
                // Failure is followed by onFinish, while success calls only onSuccess, and
                // onCompleted does nothing.
                allCallback.onFinish();
            }

            @Override
            public void onNext(HttpHtmlResult<AllIndoorPatrolListBean> allIndoorPatrolListBeanHttpHtmlResult) {
                allCallback.onSuccess(allIndoorPatrolListBeanHttpHtmlResult.getData());
            }
        }, leftProjectCode, taskId);
    }

    /**
     * Detaches this object from the executor's end listeners; no download tasks are removed or
     * stopped here.
     */
    @Override
    public void reMoveDownTask() {
        if (downloadManager != null) {
            downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(this);
        }
    }

    /**
     * Shorter chain of patrol index, then regulation types, then tree, with no outer index and no
     * per-building requests; each failure calls only onFailure.
     */
    @Override
    public void initNetData(final String rollId, String projectId, final BaseModelCallBack<DecorationNetBean> baseModelCallBack) {
        DHttpMethods.getInstance().getPartolIndex(new MSubscriber<PartoIndexBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(PartoIndexBean partoIndexBean) {
                getNetDataRegulationType(partoIndexBean, baseModelCallBack);
            }

            @Override
            public void onError(String message) {
                baseModelCallBack.onFailure(message);
            }
        }, projectId, rollId);
    }

    /**
     * Overload of the four-argument getNetDataRegulationType, told apart by parameter count; this
     * one feeds the three-argument getTreePosition.
     */
    private void getNetDataRegulationType(final PartoIndexBean partoIndexBean, final BaseModelCallBack<DecorationNetBean> baseModelCallBack) {
        DHttpMethods.getInstance().getRegulationsType(new MSubscriber<List<RegulationsTypeBean>>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(List<RegulationsTypeBean> regulationsTypeBeans) {
                getTreePosition(partoIndexBean, regulationsTypeBeans, baseModelCallBack);
            }

            @Override
            public void onError(String message) {
                baseModelCallBack.onFailure(message);
            }
        });
    }

    private void getTreePosition(final PartoIndexBean partoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean, final BaseModelCallBack<DecorationNetBean> baseModelCallBack) {
        DHttpMethods.getInstance().startPartol(new MSubscriber<Treebean>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Treebean treebean) {


                // Unlike getNetData's result, this DecorationNetBean leaves outPartoIndexBean
                // unset.
                DecorationNetBean decorationNetBean = new DecorationNetBean();
                decorationNetBean.setPartoIndexBean(partoIndexBean);
                decorationNetBean.setRegulationsTypeBeans(regulationsTypeBean);
                decorationNetBean.setTreebean(treebean);
                baseModelCallBack.onSuccess(decorationNetBean);
            }


            @Override
            public void onError(String message) {
                baseModelCallBack.onFailure(message);
            }
        });
    }
}
