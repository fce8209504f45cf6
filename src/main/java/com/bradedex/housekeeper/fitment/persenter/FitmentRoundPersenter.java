/*
 * Coordinates a round-inspection screen. It fetches round data for an organisation and project,
 * writes it into the local DecorationDBDao store on a background thread, and falls back to stored
 * data when the fetch fails or returns no round list. It also opens the Bluetooth link activity
 * with the points to check. When that activity returns a point id, it matches the id against the
 * round list and opens the inspection screen. All results reach the screen through the shared
 * mView.
 */
package com.bradedex.housekeeper.fitment.persenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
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
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationInspectActivity;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.fitment.bean.FitmentRoundListBean;
import com.bradedex.housekeeper.fitment.constract.FitmentRoundListConstract;
import com.bradedex.housekeeper.fitment.model.FitmentRoundModel;
import com.bradedex.housekeeper.saas.equipment.ui.activity.BluetoothLinkActivity;
import com.bradedex.housekeeper.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class FitmentRoundPersenter extends BasePresenter<FitmentRoundListConstract.View> implements FitmentRoundListConstract.Persenter {

    /**
     * Created in the no-argument constructor and used by getData, getPartolIndex and
     * getUnKnowData.
     */
    private FitmentRoundModel model;
    /**
     * Runs setDBData off the main thread, then checks on the main thread whether the fetched round
     * list was empty. The String parameters and result carry nothing, since doInBackground always
     * returns null.
     */
    class MyTasck extends AsyncTask<String, Integer, String> {
        /**
         * The fetched bean, possibly null; both doInBackground and onPostExecute read it.
         */
        DecorationNetBean decorationNetBean;
        MyTasck(DecorationNetBean bean) {
            decorationNetBean = bean;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            // Database writes happen here so they stay off the UI thread.
            setDBData(decorationNetBean);
            return null;
        }

        /**
         * 这里的String参数对应AsyncTask中的第三个参数（也就是接收doInBackground的返回值）
         * 在doInBackground方法执行结束之后在运行，并且运行在UI线程当中 可以对UI空间进行设置
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only an empty or missing outer round list triggers the fallback; when the list has
            // entries this task does nothing further, including hiding loading.
            if (decorationNetBean == null || decorationNetBean.getOutPartoIndexBean() == null
                    || decorationNetBean.getOutPartoIndexBean().getPartolList() == null || decorationNetBean.getOutPartoIndexBean().getPartolList().size() == 0) {
                // Loading is hidden before the switch to locally stored round data.
                hideLoading();
                getUnKnowData();
            }
        }
    }

    /**
     * No Context is taken here, unlike the other presenters; the database code reads the
     * application context itself.
     */
    public FitmentRoundPersenter() {
        model = new FitmentRoundModel();
    }

    public void getData(String orgId, String projectId) {
        // A blank org or project id sends no request, so neither the database save nor the
        // fallback runs.
        if(!TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(projectId)){
            model.getFitmentRoundList(orgId, projectId, this, new BaseModelCallBack<DecorationNetBean>() {
                @Override
                public void onSuccess(DecorationNetBean bean) {
                    // Each success starts a new task, because an AsyncTask instance can execute
                    // only once.
                    new MyTasck(bean).execute();
                }

                @Override
                public void onFailure(String message) {
                    // On a failed fetch the screen shows whatever round data is already stored.
                    getUnKnowData();
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**保存数据*/
    private void setDBData(DecorationNetBean decorationNetBean) {
        // Without a logged-in user there is no org id or user id to store the data under, so
        // nothing is saved.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            return;
        }
        if(decorationNetBean == null ){
            return;
        }
        // A missing index bean skips every write below, including the clear, so previously stored
        // data stays untouched.
        PartoIndexBean outPartoIndexBean =  decorationNetBean.getPartoIndexBean();//xunjian xj
        if(outPartoIndexBean == null ){
            return;
        }

        DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
        // Called before the writes below, so anything it removes is gone before the fresh data is
        // added.
        decorationDBDao.clearInpesctDbData();
        // The position tree is stored as a single JSON string produced by Gson.
        decorationDBDao.addPosition(new Gson().toJson(decorationNetBean.getTreebean()));
        if(decorationNetBean.getRegulationsTypeBeans() != null && decorationNetBean.getRegulationsTypeBeans().size() > 0){
            for (RegulationsTypeBean regulationsTypeBean : decorationNetBean.getRegulationsTypeBeans() ) {
                decorationDBDao.addRegulation(regulationsTypeBean);
            }
        }
        // The index and the round entries are stored with the user's left org id and user id.
        decorationDBDao.addPercentInext(outPartoIndexBean,userInfo.getLeftOrgId(),userInfo.getUserId());
        if(outPartoIndexBean.getPartolList() != null && outPartoIndexBean.getPartolList().size() !=0){
            Log.e("setDBData","获取数据条数："+outPartoIndexBean.getPartolList().size());
            // Read once before the loop, so it reflects only entries stored earlier, not ones
            // added in this pass.
            List<OutLineDataBean> findAllOutLineData = DecorationDBDao.getInstance().findAllOutLineData(userInfo.getLeftOrgId(),userInfo.getUserId());
            for (PartoListBean partoListBean : outPartoIndexBean.getPartolList()) {
                // An entry is written only if no stored entry has the same id. For example, stored
                // ids A,B and fetched A,C add only C. The inner loop keeps scanning after a match.
                boolean isExit = false;
                if(findAllOutLineData != null && findAllOutLineData.size()>0){
                    for (OutLineDataBean outLineDataBean : findAllOutLineData) {
                        if (outLineDataBean.getId().equals(partoListBean.getId())){
                            isExit = true;
                        }
                    }
                }
                if(!isExit){
                    decorationDBDao.addPartoList(partoListBean,userInfo.getLeftOrgId(),userInfo.getUserId());
                }
            }
        }
    }

    /**
     * Results arrive through getPartolIndexNext or getPartolIndexError because the presenter
     * passes itself to the model.
     */
    public void getPartolIndex(String orgId, String buildId, String houseId) {
        model.getPartolIndex(orgId, buildId, houseId, this);
    }

    @Override
    public void getDataNext(FitmentRoundListBean fitmentListBeans) {
        // A null list is dropped, just like a result with no view attached.
        if(fitmentListBeans != null && mView != null){
            mView.getDataNext(fitmentListBeans);
        }
    }

    @Override
    public void getDataError(String msg) {
        if(mView != null){
            mView.getDataError(msg);
        }
    }

    @Override
    public void showLoading() {
        if(mView != null){
            mView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(mView != null){
            mView.hideLoading();
        }
    }

    @Override
    public void getPartolIndexNext(PartoIndexBean srcResource) {
        if(mView != null && srcResource != null){
            mView.getPartolIndexNext(srcResource);
        }
    }

    @Override
    public void getPartolIndexError(String msg) {
        if(mView != null){
            mView.getPartolIndexError(msg);
        }
    }

    @Override
    public void checkPoint(int type, int position,String houseId, String pointId, PartoIndexBean partoIndexBean, Activity mContext,int requestCode) {
        // With no round entries nothing is launched and a toast is shown instead.
        if(partoIndexBean == null || partoIndexBean.getPartolList() == null || partoIndexBean.getPartolList().size() ==0 ){
            mView.onShowToast(R.string.no_record_zxxc);
            return;
        }
        // Type 1 sends every round entry with its own point id. Any other type sends only the
        // entry whose id equals houseId, paired with the pointId argument.
        List<PointEvent> devicesList = new ArrayList<>();
        if (type == 1){//从线上外点进来 传所有点
            if(partoIndexBean.getPartolList() != null && partoIndexBean.getPartolList().size() > 0){
                for (PartoListBean bean : partoIndexBean.getPartolList()) {
                    PointEvent pointEvent = new PointEvent();
                    pointEvent.setPointId(bean.getPointId());
                    pointEvent.setPlanId(bean.getId());
                    pointEvent.setApplyId(bean.getApplyId());
                    pointEvent.setProjectId(bean.getProjectId());
                    pointEvent.setHouseNo(bean.getHouseNo());
                    pointEvent.setHouseId(bean.getHouseId());
                    pointEvent.setBuildId(bean.getBuildId());
                    // The build name is always sent empty.
                    pointEvent.setBuildName("");
                    devicesList.add(pointEvent);
                    }
            }

        }else {//点点查看
            if(partoIndexBean.getPartolList() != null && partoIndexBean.getPartolList().size() > 0){
                for (PartoListBean bean : partoIndexBean.getPartolList()) {
                    // houseId is compared with the entry id, which also goes into planId, so here
                    // it acts as a plan id. The break keeps at most one point.
                    if(bean.getId().equals(houseId)){
                        PointEvent pointEvent = new PointEvent();
                        pointEvent.setPointId(pointId);
                        pointEvent.setPlanId(bean.getId());
                        pointEvent.setApplyId(bean.getApplyId());
                        pointEvent.setProjectId(bean.getProjectId());
                        pointEvent.setHouseNo(bean.getHouseNo());
                        pointEvent.setHouseId(bean.getHouseId());
                        pointEvent.setBuildId(bean.getBuildId());
                        pointEvent.setBuildName("");
                        devicesList.add(pointEvent);
                        break;
                    }
                }
            }
        }
        // The list can be empty when no entry id matched houseId; the activity still starts, and
        // its result returns to mContext under requestCode.
        Intent intent = new Intent(mContext,BluetoothLinkActivity.class);
        intent.putExtra("outLinePointEvents" , (Serializable)devicesList);
        // parseIntentResult reads a planId extra from its returned intent to choose between its
        // two matching modes.
        intent.putExtra("planId",houseId);
        mContext.startActivityForResult(intent,requestCode);
    }

    @Override
    public void parseIntentResult(Activity mContext, Intent intent, PartoIndexBean partoIndexBean) {
        // Empty values mean no match yet; a match must set both the entry and its number before
        // the inspection screen opens.
        String pointId = "";
        String pointIdNum = "";
        PartoListBean partoListTemp = null;
        // An intent without a pointId extra ends the method silently; an empty pointId shows a
        // toast instead.
        if(intent != null && intent.hasExtra("pointId")){
            pointId = intent.getStringExtra("pointId");
            if(StringUtils.isEmpty(pointId)){
                mView.onShowToast(R.string.no_job_for_position);
                return;
            }
            // A blank planId selects point-only matching. Otherwise an exact match also needs the
            // entry id to equal planId.
            String planId = intent.getStringExtra("planId");
                // no early exit: the last matching entry wins
                for (PartoListBean partoListBean : partoIndexBean.getPartolList()){
                    if(!StringUtils.isEmpty(partoListBean.getPointId())){
                        if(TextUtils.isEmpty(planId)){//点点查看
                            // Exact match: same point id, and the entry's getResult equals the
                            // fixed status string. The entry's whole pointIdNum is taken.
                            if(partoListBean.getPointId().equals(pointId) && partoListBean.getResult().equals("待巡检")){
                                pointIdNum = partoListBean.getPointIdNum();
                                partoListTemp = partoListBean;
                            }else if(!StringUtils.isEmpty(partoListBean.getPointIdNum())){
                                // An entry may list several points as comma-separated ids with
                                // matching comma-separated numbers, and the number at the same
                                // index is taken. For example, ids "p1,p2" with numbers "7,8" and
                                // pointId p2 give pointIdNum 8.
                                if(partoListBean.getPointId().contains(",") && partoListBean.getPointIdNum().contains(",")){
                                    String[] pointIds = partoListBean.getPointId().split(",");
                                    String[] pointIdNums = partoListBean.getPointIdNum().split(",");
                                    if(pointIds != null && pointIds.length > 0){
                                        for (int i = 0; i < pointIds.length; i++) {
                                            if(!StringUtils.isEmpty(pointIds[i])){
                                                // The length check skips an id that has no number.
                                                // For example, ids "p1,p2" with numbers "7," split
                                                // to one number, so p2 never matches.
                                                if(pointIds[i].equals(pointId) && pointIdNums != null && pointIdNums.length > i){
                                                    pointIdNum = pointIdNums[i];
                                                    partoListTemp = partoListBean;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }else {//线上外点
                            // In plan mode an exact match needs both the same point id and an
                            // entry id equal to planId.
                            if(partoListBean.getPointId().equals(pointId) && planId.equals(partoListBean.getId())){
                                pointIdNum = partoListBean.getPointIdNum();
                                partoListTemp = partoListBean;
                            }else if(!StringUtils.isEmpty(partoListBean.getPointIdNum())){
                                if(partoListBean.getPointId().contains(",") && partoListBean.getPointIdNum().contains(",")){
                                    String[] pointIds = partoListBean.getPointId().split(",");
                                    String[] pointIdNums = partoListBean.getPointIdNum().split(",");
                                    if(pointIds != null && pointIds.length > 0){
                                        for (int i = 0; i < pointIds.length; i++) {
                                            if(!StringUtils.isEmpty(pointIds[i])){
                                                if(pointIds[i].equals(pointId) && pointIdNums != null && pointIdNums.length > i){
                                                    pointIdNum = pointIdNums[i];
                                                    partoListTemp = partoListBean;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If either the entry or its point number is missing, the method stops with a
                // toast instead of opening the inspection screen.
                if(partoListTemp == null || StringUtils.isEmpty(pointIdNum)){
                    mView.onShowToast(R.string.point_error);
                    return;
                }

            // The matched entry, the scanned point id and that point's number go to the inspection
            // activity.
            Intent intent2 = new Intent(mContext,DecorationInspectActivity.class);
            intent2.putExtra("partoListBean",partoListTemp);
            intent2.putExtra("pointId",pointId);
            intent2.putExtra("pointIdNum",pointIdNum);
            mContext.startActivity(intent2);
        }
    }

    @Override
    public void getUnKnowData() {
        // Loads stored round data through the model; this is the fallback used by getData and
        // MyTasck.
        model.getUnKnowData(new BaseModelCallBack<PartoIndexBean>() {
            @Override
            public void onSuccess(PartoIndexBean bean) {
                if(bean != null && bean.getPartolList() != null){
                    Log.e("getData","读取数据库条数："+bean.getPartolList().size());
                }
                // The view receives the bean as is, even when it or its list is null.
                mView.getUnKnowData(bean);
            }
            @Override
            public void onFailure(String message) {
                // The failure message is shown as a toast.
                mView.onShowToast(message);
            }
            @Override
            public void onFinish() {

            }
        });
    }
}
