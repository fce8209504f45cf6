/*
 * Loads patrol data for the current user, either from the local DecorationDBDao tables or over the
 * network, and downloads exterior images for offline use. The network path is a chain of
 * callbacks: initNetData or initOutNetData fetches an index, then getNetDataRegulationType fetches
 * the regulation types. The inner branch ends in getTreePosition, while the outer branch runs
 * getOutImg and then findHouseByFindBuildId, each with one request per building. The counters
 * getOutImgTag and findBuildIdTag count finished responses so that only the last one continues the
 * chain. downOutImgList stores allTask and downBaseModelCallBack, which onAllTaskEnd later reads,
 * so it must run before the download pool reports its end.
 */
package com.bradedex.housekeeper.decoration.model;

import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.decoration.bean.BuildDetailBean;
import com.bradedex.housekeeper.decoration.bean.BuildHouseGeneralBean;
import com.bradedex.housekeeper.decoration.bean.DecorationNetBean;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.bean.Treebean;
import com.bradedex.housekeeper.decoration.contract.ScanListContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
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

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * Serves as the scan-list model and also as the end-of-all-tasks listener for the download thread
 * pool, so one instance both starts downloads and receives their completion.
 */
public class ScanListModelImpl implements ScanListContract.Model, ExecutorWithListener.OnAllTaskEndListener {
    /**
     * Number of house-list responses received in the current findHouseByFindBuildId round; it is
     * compared with the building count to spot the last response.
     */
    private int findBuildIdTag;
    /**
     * Number of errcode-200 image responses in the current getOutImg round; other responses never
     * increment it.
     */
    private int getOutImgTag;
    /**
     * Callback saved by downOutImgList so that onAllTaskEnd, which takes no arguments, can report
     * the result.
     */
    private BaseModelCallBack downBaseModelCallBack;
    private DownloadManager downloadManager;
    /**
     * Every task the download manager knows after the last downOutImgList call, including tasks
     * added by earlier calls.
     */
    private List<DownloadInfo> allTask;


    /**
     * Reads cached data for the user's left org id and user id, with no network access. A flag of
     * 1 reads the outer tables and any other value reads the inner ones. The list rows are
     * attached to the index bean so the caller gets one object. If there is no user info it
     * returns without calling the callback.
     */
    @Override
    public void getData(int flag, final BaseModelCallBack baseModelCallBack) {

        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            return;
        } else {
            DecorationDBDao dbUtil = DecorationDBDao.getInstance();
            PartoIndexBean partoIndexBean;
            if (flag == 1) {
                partoIndexBean = dbUtil.findOutParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
                List<PartoListBean> partoListBeans = dbUtil.findOutAllParList(userInfo.getLeftOrgId(), userInfo.getUserId());
                partoIndexBean.setPartolList(partoListBeans);
                baseModelCallBack.onSuccess(partoIndexBean);
            } else {
                partoIndexBean = dbUtil.findParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
                List<PartoListBean> partoListBeans = dbUtil.findAllParList(userInfo.getLeftOrgId(), userInfo.getUserId());
                partoIndexBean.setPartolList(partoListBeans);
                baseModelCallBack.onSuccess(partoIndexBean);
            }

        }
    }

    /**
     * Starts the inner network chain with isOut 0, so the chain ends in getTreePosition. The
     * service call receives orgId before userId.
     */
    @Override
    public void initNetData(final String userId, final String orgId, final BaseModelCallBack baseModelCallBack) {
        DHttpMethods.getInstance().getPartolIndex(new MSubscriber<PartoIndexBean>() {
            @Override
            public void onSuccess(PartoIndexBean partoIndexBean) {
                //再请求巡检类型
                getNetDataRegulationType(partoIndexBean, 0, baseModelCallBack);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure(msg);
            }

            // Left empty, so the caller only ever hears onSuccess or onFailure from this chain.
            @Override
            public void onFinish() {


            }
        }, orgId, userId);
    }

    /**
     * 请求巡检类型
     *
     * @param partoIndexBean
     * @param isOut
     * @param baseModelCallBack
     */
    private void getNetDataRegulationType(final PartoIndexBean partoIndexBean, final int isOut, final BaseModelCallBack baseModelCallBack) {
        // Second step shared by both chains; it sends no user parameters. On success, isOut 1
        // routes to getOutImg and any other value to getTreePosition. An error goes straight to
        // the caller and ends the chain.
        DHttpMethods.getInstance().getRegulationsType(new MSubscriber<List<RegulationsTypeBean>>() {
            @Override
            public void onSuccess(List<RegulationsTypeBean> regulationsTypeBeans) {
                if (isOut == 1) {
                    getOutImg(partoIndexBean, regulationsTypeBeans, baseModelCallBack);
                } else {
                    getTreePosition(partoIndexBean, regulationsTypeBeans, baseModelCallBack);
                }

            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure(msg);
            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * 获取树结构的位置
     *
     * @param partoIndexBean
     * @param regulationsTypeBean
     * @param baseModelCallBack
     */
    private void getTreePosition(final PartoIndexBean partoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean, final BaseModelCallBack baseModelCallBack) {
        // Last inner step: it bundles the index, the regulation types and the tree into one
        // DecorationNetBean. The outer index field stays unset.
        DHttpMethods.getInstance().startPartol(new MSubscriber<Treebean>() {
            @Override
            public void onSuccess(Treebean treebean) {

                DecorationNetBean decorationNetBean = new DecorationNetBean();
                decorationNetBean.setPartoIndexBean(partoIndexBean);
                decorationNetBean.setRegulationsTypeBeans(regulationsTypeBean);
                decorationNetBean.setTreebean(treebean);
                baseModelCallBack.onSuccess(decorationNetBean);
            }

            @Override
            public void onError(String msg) {

                baseModelCallBack.onFailure(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * Starts the outer chain with isOut 1. Unlike the inner chain, its error path also calls
     * onFinish on the caller's callback.
     */
    @Override
    public void initOutNetData(final String userId, final String orgId, final BaseModelCallBack baseModelCallBack) {

        DHttpMethods.getInstance().getPartolOuterIndex(new MSubscriber<PartoIndexBean>() {
            @Override
            public void onSuccess(PartoIndexBean partoIndexBean) {
                //再请求巡检类型
                getNetDataRegulationType(partoIndexBean, 1, baseModelCallBack);
            }

            @Override
            public void onError(String msg) {
                baseModelCallBack.onFailure(msg);
                baseModelCallBack.onFinish();

            }

            @Override
            public void onFinish() {
            }
        }, orgId, userId);

    }

    /**
     * 获取外观到房屋信息
     *
     * @param outPartoIndexBean
     * @param regulationsTypeBean
     * @param baseModelCallBack
     */
    private void getOutImg(final PartoIndexBean outPartoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean, final BaseModelCallBack baseModelCallBack) {

        // With no index or no buildings, both per-building stages are skipped and the result is
        // delivered at once without house data. For example, an index with zero buildings yields a
        // single immediate onSuccess.
        if (outPartoIndexBean == null || outPartoIndexBean.getPartolList() == null || outPartoIndexBean.getPartolList().size() == 0) {
            DecorationNetBean decorationNetBean = new DecorationNetBean();
            decorationNetBean.setOutPartoIndexBean(outPartoIndexBean);
            decorationNetBean.setRegulationsTypeBeans(regulationsTypeBean);
            baseModelCallBack.onSuccess(decorationNetBean);
        } else {
            // Reset before any request is sent, because every asynchronous response increments
            // this shared counter.
            getOutImgTag = 0;
            final List<PartoListBean> partolList = outPartoIndexBean.getPartolList();
            // One POST per building, all in flight together. Responses can arrive in any order, so
            // completion is found by counting, not by position.
            for (final PartoListBean partoListBean : partolList) {
                OkGo.post(Constant.decoration + "fitmentPartolControllrt/getBuildImg")
                        .params("buildingNo", partoListBean.getBuildId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int errcode = jsonObject.getInt("errcode");
                                    String outImg = "";
                                    // Any other errcode reports failure without counting, so the
                                    // counter cannot reach the list size and the house lookup
                                    // never starts.
                                    if (errcode == 200) {
                                        getOutImgTag = getOutImgTag + 1;
                                        String data = jsonObject.getString("data");
                                        if (!StringUtils.isEmpty(data)) {
                                            // The literal "{}" is stored as an empty string, the
                                            // same as missing data, so initUrl later skips that
                                            // building.
                                            if (data.equals("{}")) {
                                                outImg = "";
                                            } else {
                                                outImg = data;
                                            }
                                        } else {
                                            outImg = "";
                                        }
                                        // The image is written into the bean held by the index, so
                                        // the index passed on later already carries every image.
                                        partoListBean.setOutBeforImg(outImg);

                                        // With 3 buildings, the third successful response raises
                                        // the counter to 3 and starts the house lookup exactly
                                        // once.
                                        if (getOutImgTag == partolList.size()) {
                                            findHouseByFindBuildId(baseModelCallBack, outPartoIndexBean, regulationsTypeBean);
                                        }

                                    } else {
                                        baseModelCallBack.onFailure("网络中断，请检查您的网络状态");

                                    }
                                } catch (JSONException e) {
                                    // A malformed body is reported with the same
                                    // network-interruption message as a transport error.
                                    baseModelCallBack.onFailure("网络中断，请检查您的网络状态");
                                }

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                baseModelCallBack.onFailure("网络中断，请检查您的网络状态");
                            }
                        });
            }

        }

    }

    /**
     * 获取楼幢下面的房屋列表信息
     *
     * @param baseModelCallBack
     * @param outPartoIndexBean
     */
    private void findHouseByFindBuildId(final BaseModelCallBack baseModelCallBack, final PartoIndexBean outPartoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean) {

        // Same list that getOutImg filled, so each bean now holds its image before it gets its
        // house list.
        final List<PartoListBean> partolList = outPartoIndexBean.getPartolList();

        // Reset for this round, since each response increments the field from its own callback.
        findBuildIdTag = 0;

        for (final PartoListBean partoListBean : partolList) {
            DHttpMethods.getInstance().findHouseByFindBuildId(new MSubscriber<List<BuildDetailBean>>() {
                @Override
                public void onSuccess(List<BuildDetailBean> buildDetailBeans) {
                    // Every successful reply counts, even a null or empty list, so a building with
                    // no houses still lets the round complete.
                    findBuildIdTag = findBuildIdTag + 1;
                    // Default JSON array text, so buildings without houses store "[]" rather than
                    // null.
                    String outHouseList = "[]";
                    if (buildDetailBeans != null && buildDetailBeans.size() > 0) {

                        List<BuildHouseGeneralBean> buildHouseGeneralBeanList = new ArrayList<>();

                        // Only id, buildId, houseId and houseName are copied into the lighter
                        // beans before Gson turns the list into the JSON string stored on the
                        // building.
                        for (BuildDetailBean buildDetailBean : buildDetailBeans) {
                            BuildHouseGeneralBean buildHouseGeneralBean = new BuildHouseGeneralBean();
                            buildHouseGeneralBean.setId(buildDetailBean.getId());
                            buildHouseGeneralBean.setBuildId(buildDetailBean.getBuildId());
                            buildHouseGeneralBean.setHouseId(buildDetailBean.getHouseId());
                            buildHouseGeneralBean.setHouseName(buildDetailBean.getHouseName());
                            buildHouseGeneralBeanList.add(buildHouseGeneralBean);
                        }
                        Gson gson = new Gson();
                        outHouseList = gson.toJson(buildHouseGeneralBeanList);
                    }

                    partoListBean.setOutBuildHouse(outHouseList);
                    // With 2 buildings, the second successful reply delivers the outer index
                    // together with the regulation types.
                    if (findBuildIdTag == (partolList.size())) {
                        DecorationNetBean decorationNetBean = new DecorationNetBean();
                        decorationNetBean.setOutPartoIndexBean(outPartoIndexBean);
                        decorationNetBean.setRegulationsTypeBeans(regulationsTypeBean);
                        baseModelCallBack.onSuccess(decorationNetBean);
                    }

                }

                @Override
                public void onError(String msg) {
                    // Errors do not increment the counter, so after any failure the combined
                    // success is never delivered.
                    baseModelCallBack.onFailure("网络中断，请检查您的网络状态");
                }

                @Override
                public void onFinish() {

                }
            }, partoListBean.getBuildId());
        }


    }


    /**
     * 初始化要下载的图片的网络地址,由后台返回过来
     *
     * @return
     */

    private List<String> initUrl() {
        // Builds the download list from the outer rows stored in the database, not from network
        // results. The rows must therefore already be saved with their image fields. Returns null
        // when there is no user info.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            return null;
        } else {
            List<String> urlList = new ArrayList<>();
            DecorationDBDao dbUtil = DecorationDBDao.getInstance();
            List<PartoListBean> partoListBeans = dbUtil.findOutAllParList(userInfo.getLeftOrgId(), userInfo.getUserId());
            for (PartoListBean partoListBean : partoListBeans) {
                if (StringUtils.isEmpty(partoListBean.getOutBeforImg())) {//如果照片为空则不能使用这个地址来下载照片
                    continue;
                }
                String outbeforeImg = partoListBean.getOutBeforImg();
                // One field can hold several URLs separated by commas; "a,b" adds two entries, and
                // a value without a comma is added whole. Duplicates are kept.
                if (outbeforeImg.contains(",")) {
                    String[] imgs = outbeforeImg.split(",");
                    if (imgs != null && imgs.length > 0) {

                        for (String url : imgs) {
                            urlList.add(url);
                        }
                    }
                } else {
                    urlList.add(outbeforeImg);
                }
            }

            return urlList;
        }


    }

    /**
     * Reports success at once when there is nothing to fetch. Otherwise it queues every URL and,
     * if any task is unfinished, waits for onAllTaskEnd to report the outcome.
     */
    @Override
    public void downOutImgList(BaseModelCallBack baseModelCallBack) {
        this.downBaseModelCallBack = baseModelCallBack;
        List<String> url = initUrl();

        if (url == null || url.size() == 0) {//没有下载任务，表示全部下载完毕
            baseModelCallBack.onSuccess(MyApplication.getInstance().getResources().getString(R.string.down_out_img_success));
        } else {
            // Target folder is the package name plus "downOutPicture"; the path that
            // SdCardUtil.createFileDir returns becomes the manager's target folder.
            String targetFolder = MyApplication.getInstance().getPackageName() + File.separator + "downOutPicture";
            String inmobile = SdCardUtil.createFileDir(targetFolder);
            downloadManager = DownloadService.getDownloadManager();
            downloadManager.setTargetFolder(inmobile);//设置下载路径

            for (String s : url) {//添加下载任务
                // Tasks are keyed by the URL string and added without a per-task listener;
                // progress is judged only from the task list.
                downloadManager.addTask(s, OkGo.get(s), null);
            }
            // The list is taken after adding, so tasks left over from earlier calls are checked as
            // well.
            allTask = downloadManager.getAllTask();
            //判断是否有新增的下载任务
            boolean isNewDownTask = false;
            // One task not in state 4 is enough to start the pool; all tasks finished means
            // success is reported without downloading.
            for (DownloadInfo info : allTask) {
                if (info.getState() != 4) {//状态4为已完成，其余为新任务
                    isNewDownTask = true;
                }
            }

            if (isNewDownTask) {//有新的下载任务
                // The listener is registered before startAllTask so it is already attached when
                // the pool finishes.
                downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(this);
                downloadManager.getThreadPool().getExecutor().addOnAllTaskEndListener(this);// 添加生命监听
                downloadManager.startAllTask();// 开始全部X下载
            } else {//如果全部已经下载完毕，告诉调取者
                Log.e("downOutImgList", "没有新的图片下载任务");
                baseModelCallBack.onSuccess(MyApplication.getInstance().getResources().getString(R.string.down_out_img_success));
            }
        }

    }

    /**
     * Called when the download executor's tasks end. The first task not in state 4 reports failure
     * and stops the check; otherwise success is reported. With a null or empty allTask no callback
     * is made.
     */
    @Override
    public void onAllTaskEnd() {
        if (allTask != null && allTask.size() != 0) {
            for (DownloadInfo info : allTask) {
                if (info.getState() != 4) {//表明有下载失败的任务
                    downBaseModelCallBack.onFailure(MyApplication.getInstance().getResources().getString(R.string.down_out_img_fail));
                    return;
                }
            }
            downBaseModelCallBack.onSuccess(MyApplication.getInstance().getResources().getString(R.string.down_out_img_success));
        }
    }
}
