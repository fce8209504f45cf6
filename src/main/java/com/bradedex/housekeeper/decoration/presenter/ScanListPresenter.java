/*
 * Loads and shows decoration inspection plans for one of two modes, chosen by isOut: 0 for
 * per-household plans and 1 for public areas. initNetData builds the user's role codes, requests
 * the plans for that mode, and hands the response to MyTasck, which writes it to DecorationDBDao
 * off the main thread. It then downloads public-area images when the response holds public plans,
 * and always ends with getData, which passes the model's list to the view. A failed request also
 * ends in getData, so the view still receives a list. checkPoint sends plan points to the
 * Bluetooth scan screen, and parseIntentResult maps the scanned point back to a plan and opens the
 * matching inspection screen.
 */
package com.bradedex.housekeeper.decoration.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.bean.DecorationNetBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.contract.ScanListContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.model.ScanListModelImpl;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationInspectActivity;
import com.bradedex.housekeeper.decoration.ui.activity.OutInspectActivity;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.equipment.ui.activity.BluetoothLinkActivity;
import com.bradedex.housekeeper.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

public class ScanListPresenter extends BasePresenter<ScanListContract.DataView> implements ScanListContract.Presenter {

    /**
     * Created with the presenter and set to null by dettach. initOutImg and getData check it for
     * null before use.
     */
    private ScanListContract.Model model = new ScanListModelImpl();

    /**
     * The mode from the latest initNetData call. The initOutImg callbacks read this field rather
     * than a captured value, so a second call with another mode before they finish changes the
     * mode they load.
     */
    private int isOut;

    @Override
    public void initNetData(int isOut) {
        this.isOut = isOut;
        // Login info is kept as JSON under the "workBench" preference. If it is missing or has no
        // roles, rollId stays empty and the guard below stops the method.
        LoginInfo info = GsonUtils.parseFromJson(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(),"workBench"),LoginInfo.class);
        String rollId = "";
        if (info != null && info.getRoles() != null) {

            // One role gives just its code. Several roles are joined with commas: codes A, B and C
            // build "A,B,C," in the loop, and the trim below turns that into "A,B,C".
            if (info.getRoles().size() == 1) {
                rollId = "" + info.getRoles().get(0).getRoleCode();
                String rollName = "" + info.getRoles().get(0).getRoleName();
            } else if (info.getRoles().size() > 1) {
                rollId = info.getRoles().get(0).getRoleCode() + ",";
                String rollName = info.getRoles().get(0).getRoleName() + ",";
                for (int i = 1; i < info.getRoles().size(); i++) {
                    rollId += info.getRoles().get(i).getRoleCode() + ",";
                    rollName += info.getRoles().get(i).getRoleName() + ",";
                }
            }

            // Only the several-roles branch leaves a trailing comma, and this removes it.
            if (rollId.endsWith(",")) {
                rollId = rollId.substring(0, rollId.length() - 1);
            }
        }
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());


        // A request needs both a role list and the user's org id, so either one missing ends the
        // call with a toast and no loading indicator.
        if (StringUtils.isEmpty(rollId) || userInfo == null) {
            getView().onShowToast("用户角色信息为空");
            return;
        }
        // Every path below hides this again, through the failure callback, MyTasck.onPostExecute
        // or initOutImg. Only modes 0 and 1 start a request.
        getView().showLoading();

        Log.e("rollId", "" + rollId);
        if (isOut == 0) {//分户
            model.initNetData(rollId, userInfo.getLeftOrgId(), new BaseModelCallBack<DecorationNetBean>() {
                @Override
                public void onSuccess(DecorationNetBean netBean) {
                    // The response goes to MyTasck so the database writes run off the main thread.
                    new MyTasck(netBean, isOut).execute();

                }

                @Override
                public void onFailure(String msg) {
                    // A failed request still calls getData, so the view gets the model's list for
                    // this mode. The null check skips everything if the view has detached, and the
                    // try swallows any exception thrown here.
                    try {
                        if (getView() != null) {
                            getView().onShowToast(msg);
                            getView().hideLoading();
                            getData(isOut);
                        }
                    }catch ( Exception e){
                         String s=   e.getLocalizedMessage();
                    }

                }

                @Override
                public void onFinish() {

                }
            });
        } else if (isOut == 1) {//公共
            // Same flow as the household branch, but uses the public-area endpoint. Unlike that
            // branch, this failure callback does not check the view for null.
            model.initOutNetData(rollId, userInfo.getLeftOrgId(), new BaseModelCallBack<DecorationNetBean>() {
                @Override
                public void onSuccess(DecorationNetBean netBean) {
                    new MyTasck(netBean, isOut).execute();

                }

                @Override
                public void onFailure(String msg) {
                    // A failure toasts, hides loading and still calls getData.
                    getView().onShowToast(msg);
                    getView().hideLoading();
                    getData(isOut);
                }

                @Override
                public void onFinish() {

                }
            });
        }


    }

    /**
     * Runs only after MyTasck has stored a response with public-area plans. Success and failure
     * both end the same way, by hiding loading and calling getData, so a failed download does not
     * block the list.
     */
    private void initOutImg() {
        if (model == null) {
            return;
        }


        model.downOutImgList(new BaseModelCallBack() {
            @Override
            public void onSuccess(Object outImgList) {
                if (getView() != null)
                    getView().hideLoading();
                getData(isOut);
            }

            @Override
            public void onFailure(String msg) {
                if (getView() != null)
                    getView().hideLoading();
                getData(isOut);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Carries one network response into the database. The write runs in doInBackground, and the
     * next step runs on the main thread in onPostExecute, so getData always follows the writes.
     */
    class MyTasck extends AsyncTask<String, Integer, String> {

        DecorationNetBean decorationNetBean;
        int isOut;

        MyTasck(DecorationNetBean decorationNetBean, int isOut) {
            this.decorationNetBean = decorationNetBean;
            this.isOut = isOut;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            //存入数据库
            if (isOut == 1) {
                // Public mode replaces the public-area tables, and every other mode goes to the
                // household tables.
                setOutDbData(decorationNetBean);
            } else {
                setDBData(decorationNetBean);

            }
            return null;
        }

        @Override
        protected void onPostExecute(String pagePrent) {

            super.onPostExecute(pagePrent);

            // 加载所有图片
            if (decorationNetBean != null && decorationNetBean.getOutPartoIndexBean() != null
                    && decorationNetBean.getOutPartoIndexBean().getPartolList() != null &&
                    decorationNetBean.getOutPartoIndexBean().getPartolList().size() != 0) {//公共部位需要下载图片
                // Images are fetched when the response's public-area index has at least one plan.
                // This checks getOutPartoIndexBean whatever the mode.
                initOutImg();
            } else {
                // The view may have detached while the task ran, so loading is hidden only if it
                // still exists. getData is still called.
                if (getView() != null)
                    getView().hideLoading();
                getData(isOut);
            }

        }

    }

    //存储公共部位
    private void setOutDbData(DecorationNetBean decorationNetBean) {
        // Returns without touching the database if there is no user, response or public-area
        // index. Otherwise the old public data is cleared first, so each call replaces the tables
        // rather than adding to them.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            return;
        }
        if (decorationNetBean == null) {
            return;
        }
        PartoIndexBean partoIndexBean = decorationNetBean.getOutPartoIndexBean();
        if (partoIndexBean == null)
            return;
        DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
        //清空旧数据
        decorationDBDao.clearOutDbData();
        //存入法规
        if (decorationNetBean.getRegulationsTypeBeans() != null &&
                decorationNetBean.getRegulationsTypeBeans().size() > 0) {

            for (RegulationsTypeBean regulationsTypeBean : decorationNetBean.getRegulationsTypeBeans()) {
                // Each regulation type is added one by one. An empty or null list stores none.
                decorationDBDao.addRegulation(regulationsTypeBean);
            }
        }


        //存入进度等信息
        decorationDBDao.addOutPercentInext(partoIndexBean, userInfo.getLeftOrgId(), userInfo.getUserId());
        // With no plans, the tables keep only the regulations and progress rows written above.
        if (partoIndexBean.getPartolList() == null || partoIndexBean.getPartolList().size() == 0) {
            return;
        }

        Log.e("setDBData", "获取数据条数：" + partoIndexBean.getPartolList().size());
        // Plans that already have offline public-area records are matched by id and not written
        // again. For example, if an offline record has id "p1", the incoming plan with id "p1" is
        // skipped and the rest are added.
        List<OutLineDataBean> lineDataBeanList = DecorationDBDao.getInstance().findAllOutOffLineData(userInfo.getLeftOrgId(), userInfo.getUserId());
        // 已有离线数据的计划不再重复写入
        for (PartoListBean partoListBean : partoIndexBean.getPartolList()) {
            boolean isLinePlan = false;
            if (lineDataBeanList != null && lineDataBeanList.size() > 0) {
                for (OutLineDataBean lineDataBean : lineDataBeanList) {
                    // Each offline record must have a non-null id. The scan continues after a
                    // match, which gives the same result as stopping there.
                    if (lineDataBean.getId().equals(partoListBean.getId())) {
                        isLinePlan = true;
                    }
                }
            }
            if (!isLinePlan) {
                decorationDBDao.addOutPartoList(partoListBean, userInfo.getLeftOrgId(), userInfo.getUserId());
            }

        }

    }

    /**
     * 存入分户装修信息
     *
     * @param decorationNetBean
     */
    private void setDBData(DecorationNetBean decorationNetBean) {
        // Works like setOutDbData, but uses the household tables. It also stores the response's
        // indoor tree as a Gson JSON string, and it checks plans against findAllOutLineData
        // instead of the public-area offline list.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            return;
        }
        if (decorationNetBean == null) {
            return;
        }
        PartoIndexBean partoIndexBean = decorationNetBean.getPartoIndexBean();
        if (partoIndexBean == null)
            return;
        DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
        //清空旧数据

        decorationDBDao.clearInpesctDbData();

        //存入室内树
        decorationDBDao.addPosition(new Gson().toJson(decorationNetBean.getTreebean()));

        //存入法规
        if (decorationNetBean.getRegulationsTypeBeans() != null &&
                decorationNetBean.getRegulationsTypeBeans().size() > 0) {

            for (RegulationsTypeBean regulationsTypeBean : decorationNetBean.getRegulationsTypeBeans()) {
                decorationDBDao.addRegulation(regulationsTypeBean);
            }
        }


        //存入进度等信息
        decorationDBDao.addPercentInext(partoIndexBean, userInfo.getLeftOrgId(), userInfo.getUserId());
        if (partoIndexBean.getPartolList() == null || partoIndexBean.getPartolList().size() == 0) {
            return;
        }

        Log.e("setDBData", "获取数据条数：" + partoIndexBean.getPartolList().size());
        // Household plans with an offline record of the same id are kept as they are and not
        // overwritten.
        List<OutLineDataBean> lineDataBeanList = DecorationDBDao.getInstance().findAllOutLineData(userInfo.getLeftOrgId(), userInfo.getUserId());
        // 已有离线数据的计划不再重复写入
        for (PartoListBean partoListBean : partoIndexBean.getPartolList()) {
            boolean isLinePlan = false;
            if (lineDataBeanList != null && lineDataBeanList.size() > 0) {
                for (OutLineDataBean lineDataBean : lineDataBeanList) {
                    if (lineDataBean.getId().equals(partoListBean.getId())) {
                        isLinePlan = true;
                    }
                }
            }
            if (!isLinePlan) {
                decorationDBDao.addPartoList(partoListBean, userInfo.getLeftOrgId(), userInfo.getUserId());
            }

        }

    }

    /**
     * 点击开启蓝牙去扫点
     *
     * @param activity
     */
    @Override
    public void checkPoint(int isOut, int pos, PartoIndexBean partoIndexBean, Activity activity) {


        // With no plans there is nothing to scan, so the user gets a toast and Bluetooth is never
        // started.
        if (partoIndexBean == null || partoIndexBean.getPartolList() == null || partoIndexBean.getPartolList().size() == 0) {
            getView().onShowToast(R.string.no_record_zxxc);
            return;
        }
        List<PointEvent> outLinePointEvents = new ArrayList<>();

        // Public mode sends every plan's point and ignores pos. Household mode sends only the plan
        // at pos, so pos must be a valid index into the list.
        if (isOut == 1) {//公共部位
            if (partoIndexBean != null && partoIndexBean.getPartolList() != null && partoIndexBean.getPartolList().size() > 0) {
                for (PartoListBean bean : partoIndexBean.getPartolList()) {
                    PointEvent pointEvent = new PointEvent();
                    pointEvent.setPointId(bean.getPointId());
                    pointEvent.setPlanId(bean.getId());
                    pointEvent.setApplyId(bean.getApplyId());
                    pointEvent.setProjectId(bean.getProjectId());
                    pointEvent.setHouseNo(bean.getHouseNo());
                    pointEvent.setHouseId(bean.getHouseId());
                    pointEvent.setBuildId(bean.getBuildId());
                    // The build name is always sent empty, and only the ids and house number come
                    // from the plan.
                    pointEvent.setBuildName("");
                    outLinePointEvents.add(pointEvent);
                }
            }
        } else {
            PartoListBean partoListBean = partoIndexBean.getPartolList().get(pos);

            PointEvent pointEvent = new PointEvent();
            pointEvent.setPointId(partoListBean.getPointId());
            pointEvent.setPlanId(partoListBean.getId());
            pointEvent.setApplyId(partoListBean.getApplyId());
            pointEvent.setProjectId(partoListBean.getProjectId());
            pointEvent.setHouseNo(partoListBean.getHouseNo());
            pointEvent.setHouseId(partoListBean.getHouseId());
            pointEvent.setBuildId(partoListBean.getBuildId());
            pointEvent.setBuildName("");

            outLinePointEvents.add(pointEvent);
        }


        // 开启蓝牙
        Intent intent = new Intent(activity, BluetoothLinkActivity.class);
        // The list is an ArrayList, which makes the Serializable cast hold. The scan screen reads
        // it under the key "outLinePointEvents".
        intent.putExtra("outLinePointEvents", (Serializable) outLinePointEvents);
        // The scan result comes back to the calling activity with request code 17.
        activity.startActivityForResult(intent, 17);
    }

    /**
     * 处理点位回传 跳转路由
     *
     * @param activity
     * @param intent
     * @param partoIndexBean
     */
    @Override
    public void parseIntentResult(int isOut, Activity activity, Intent intent, PartoIndexBean partoIndexBean) {
        // A null intent, as when no result data is returned, is ignored.
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("pointId")) {
            String pointId = intent.getStringExtra("pointId");
            // An empty pointId means the scanned point has no job, so nothing is opened.
            if (StringUtils.isEmpty(pointId)) {
                // 当前点位没有任务
                getView().onShowToast(R.string.no_job_for_position);
                return;
            }
            PartoListBean partoListBean = null;
            int count = 0;
            // The sub-point id sent to the inspection screen. It stays empty if no plan matches.
            String subPointId = "";
            // 集合中 获取当前点位信息，以最后一个匹配项为准
            for (PartoListBean listBean : partoIndexBean.getPartolList()) {

                // Plans without a point id can never match and are skipped.
                if (StringUtils.isEmpty(listBean.getPointId())) {
                    continue;
                }
                // An exact match takes the plan's whole pointIdNum as the sub-point id. Later
                // matching plans overwrite earlier ones, so the last match in the list wins.
                if (listBean.getPointId().equals(pointId)) {
                    partoListBean = listBean;
                    subPointId = listBean.getPointIdNum();
                } else {
                    // A plan can list several points. Its pointId and pointIdNum are then parallel
                    // comma-separated lists matched by position. For example, pointId "a,b" with
                    // pointIdNum "1,2" and a scanned "b" gives count 1 and sub-point id "2".
                    if (!StringUtils.isEmpty(listBean.getPointIdNum()) && listBean.getPointId().contains(",") && listBean.getPointIdNum().contains(",")) {
                        String[] pointIdS = listBean.getPointId().split(",");
                        String[] subpointIds = listBean.getPointIdNum().split(",");

                        if (pointIdS != null && pointIdS.length > 0) {
                            for (count = 0; count < pointIdS.length; count++) {
                                if (!StringUtils.isEmpty(pointIdS[count]) && pointIdS[count].equals(pointId)) {
                                    // If pointIdNum has fewer entries than pointId, a match at a
                                    // missing position is not recorded.
                                    if (subpointIds != null && subpointIds.length > count) {
                                        subPointId = subpointIds[count];
                                        partoListBean = listBean;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A plan match with an empty sub-point id counts as an error, the same as no match.
            if (partoListBean == null || StringUtils.isEmpty(subPointId)) {
                // 当前点位没有任务或 子点位没数据
                getView().onShowToast(R.string.point_error);
                return;
            }

            Intent intent1 = null;
            // The isOut parameter, not the field, picks the screen: OutInspectActivity for public
            // areas and DecorationInspectActivity otherwise.
            if (isOut == 1) {
                intent1 = new Intent(activity, OutInspectActivity.class);

            } else {
                intent1 = new Intent(activity, DecorationInspectActivity.class);
            }

            intent1.putExtra("partoListBean", partoListBean);
            intent1.putExtra("pointId", pointId);
            intent1.putExtra("pointIdNum", subPointId);
            activity.startActivity(intent1);
        }
    }


    @Override
    public void getData(int isOut) {
        // Asks the model for the list for the given mode. Every load path in this presenter ends
        // here.
        if (model == null) {
            return;
        }
        model.getData(isOut, new BaseModelCallBack<PartoIndexBean>() {
            @Override
            public void onSuccess(PartoIndexBean partoIndexBean) {
                if (partoIndexBean != null && partoIndexBean.getPartolList() != null) {
                    Log.e("getData", "读取数据库条数：" + partoIndexBean.getPartolList().size());
                }
                // The bean may be null here, and the view gets it unchanged.
                getView().onGetDataSuccess(partoIndexBean);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the view only gets a toast. Loading was already hidden by the caller.
                getView().onShowToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void dettach() {
        super.dettach();
        if (model != null) {
            model = null;
        }
    }


}
