/*
 * Builds role strings from the login JSON cached under "workBench", combines them with the stored
 * user info, and either opens a web page or requests decoration data through the model.
 * getIndoorPatrolList and initNetData both request base data. On success, MyTasck writes that data
 * to the local database on a background thread. When the task finishes, it starts the outside
 * image download, but only if outside patrol entries exist. getData passes the model's list
 * straight to the view, and dettach calls reMoveDownTask on the model after the base detach.
 */
package com.bradedex.housekeeper.decoration.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.bean.DecorationManageBean;
import com.bradedex.housekeeper.decoration.bean.DecorationNetBean;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.contract.DecorationManageContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.model.DecorationManageModelImpl;
import com.bradedex.housekeeper.decoration.ui.activity.DecorationNewWebViewActivity;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.StringUtils;

import java.net.URLEncoder;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

public class DecorationManagePresenter extends BasePresenter<DecorationManageContract.DataView> implements
        DecorationManageContract.Presenter {
    /**
     * Each presenter has its own model instance, and every network, database-seed and download
     * request goes through it.
     */
    private DecorationManageContract.Model manageModel = new DecorationManageModelImpl();
    /**
     * Only goWebActivity fills this cache, and only on first use. The other methods read a fresh
     * local UserInfo each time.
     */
    private UserInfo userInfo;

    @Override
    public void goWebActivity(int webType, Activity mactivity) {

        // A missing or unparsable "workBench" entry gives null here, and both role strings then
        // stay empty.
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(mactivity, "workBench"), LoginInfo.class);
        //获取当前用户的权限
        String roll = "", rollId = "";
        if (loginInfo != null && loginInfo.getRoles() != null) {
            // Joins role codes into rollId and role names into roll. With roles (code "r1", name
            // "n1") and ("r2", "n2"), the loop gives "r1,r2," and "n1,n2,", and the trims below
            // give "r1,r2" and "n1,n2". A single role needs no trim, and an empty list leaves both
            // strings empty.
            if (loginInfo.getRoles().size() == 1) {
                rollId = rollId + loginInfo.getRoles().get(0).getRoleCode();
                roll = roll + loginInfo.getRoles().get(0).getRoleName();
            } else if (loginInfo.getRoles().size() > 1) {
                rollId = rollId + loginInfo.getRoles().get(0).getRoleCode() + ",";
                roll = roll + loginInfo.getRoles().get(0).getRoleName() + ",";
                for (int i = 1; i < loginInfo.getRoles().size(); i++) {
                    rollId = rollId + loginInfo.getRoles().get(i).getRoleCode() + ",";
                    roll = roll + loginInfo.getRoles().get(i).getRoleName() + ",";
                }
            }
            if (rollId.endsWith(",")) {
                rollId = rollId.substring(0, rollId.length() - 1);
            }
            if (roll.endsWith(",")) {
                roll = roll.substring(0, roll.length() - 1);
            }

            // Logged at error level so the built role strings are visible in logcat.
            Log.e("roll2", "rollId=" + rollId + ",roll=" + roll);
        }

        if (userInfo == null) {
            userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        }
        // If no user info can be loaded, the method reports it through a toast and returns before
        // any URL or Intent is built.
        if (userInfo == null) {
            getView().onShowToast("获取用户信息失败");
            return;
        }

        String url = "";

        try {
            // The query carries project, user, phone, role names (handleState) and role codes
            // (role). Any exception thrown while building it is caught below and leaves url empty.
            String urlPar = "?projectId=" + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8")
                    + "&patrolUserId=" + URLEncoder.encode(userInfo.getUserId(), "UTF-8") + "&patrolUserName="
                    + URLEncoder.encode(userInfo.getUserName(), "UTF-8") + "&projectName="
                    + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8")+ "&patrolPhone="
                    + URLEncoder.encode(userInfo.getMobile(), "UTF-8") +"&handleState=" + URLEncoder.encode(roll, "UTF-8")+
                    "&role=" + URLEncoder.encode(rollId, "UTF-8");

            // Only webType 0, 1, 2, 3, 5 and 6 map to a page. Any other value, such as 4, leaves
            // url empty, so the guard below shows a toast instead of opening a blank page.
            switch (webType) {
                case 0:
                    url = Constant.decorationWeb + "keeperStatistical.html" + urlPar;
                    break;

                case 1:
                    url = Constant.decorationWeb + "partolIndex.html" + urlPar;
                    break;

                case 2:
                    url = Constant.decorationWeb + "acceptCount.html" + urlPar;
                    break;

                case 3:
                    url = Constant.decorationWeb + "getRecordList.html" + urlPar;
                    break;

                case 5:
                    url = Constant.decorationWeb + "facadeIndex.html" + urlPar;
                    break;

                case 6:
                    url = Constant.decorationWeb + "addCheckPlan.html" + urlPar;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isEmpty(url)) {
            getView().onShowToast("获取链接为空");
            return;
        }
        // The target activity receives the full page address in the "url" extra.
        Intent intent = new Intent(mactivity, DecorationNewWebViewActivity.class);
        intent.putExtra("url", url);
        mactivity.startActivity(intent);
    }

    @Override
    public void getIndoorPatrolList(Activity mactivity) {
        // The loading indicator shown here is hidden by the patrol-list callbacks further down (or
        // at once when no user is stored), not by the base-data request.
        getView().showLoading();
        //获取当前用户的权限
        String roll = "";
        // Unlike goWebActivity, only role codes are joined here. For example, codes "r1" and "r2"
        // give "r1,r2".
        LoginInfo loginInfo =
                GsonUtils.parseFromJson(PreferencesUtils.getString(mactivity, "workBench"), LoginInfo.class);
        if (loginInfo != null && loginInfo.getRoles() != null) {
            if (loginInfo.getRoles().size() == 1) {
                roll = roll + loginInfo.getRoles().get(0).getRoleCode();
            } else if (loginInfo.getRoles().size() > 1) {
                roll = roll + loginInfo.getRoles().get(0).getRoleCode() + ",";
                for (int i = 1; i < loginInfo.getRoles().size(); i++) {
                    roll = roll + loginInfo.getRoles().get(i).getRoleCode() + ",";
                }
            }
            if (roll.endsWith(",")) {
                roll = roll.substring(0, roll.length() - 1);
            }
            Log.e("role", "role = " + roll);
        }

        // As in goWebActivity, a missing UserInfo is reported through a toast.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            getView().onShowToast("获取用户信息失败");
            getView().hideLoading();
            return;
        }
        String projectId = userInfo.getLeftOrgId();
        //初始化基础数据
        manageModel.initNetData(roll, projectId, new BaseModelCallBack<DecorationNetBean>() {
            @Override
            public void onSuccess(DecorationNetBean decorationNetBean) {
                // Successful base data is persisted through MyTasck. A failure in this request is
                // silently ignored, so the patrol list below can still be shown.
                MyTasck myTasck = new MyTasck(decorationNetBean);
                myTasck.execute();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });

        // This request is started right after the base-data request without waiting for it, so the
        // two callbacks can arrive in either order. Both the success and failure paths hide the
        // loading indicator.
        manageModel.getIndoorPatrolList(userInfo.getLeftOrgId(), roll, new BaseModelCallBack<AllIndoorPatrolListBean>() {
            @Override
            public void onSuccess(AllIndoorPatrolListBean data) {
                getView().onIndoorPatrolList(data);
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                getView().onIndoorPatrolListError();
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initNetData() {
        //获取当前用户的权限
        String roll = "", rollId = "";
        // rollId (codes) is what the base-data request receives. Only rollId gets its trailing
        // comma trimmed.
        LoginInfo loginInfo =
                GsonUtils.parseFromJson(PreferencesUtils.getString(MyApplication.getInstance().getApplicationContext(),
                        "workBench"), LoginInfo.class);
        if (loginInfo != null && loginInfo.getRoles() != null) {
            if (loginInfo.getRoles().size() == 1) {
                rollId = rollId + loginInfo.getRoles().get(0).getRoleCode();
                roll = roll + loginInfo.getRoles().get(0).getRoleName();
            } else if (loginInfo.getRoles().size() > 1) {
                rollId = rollId + loginInfo.getRoles().get(0).getRoleCode() + ",";
                roll = roll + loginInfo.getRoles().get(0).getRoleName() + ",";
                for (int i = 1; i < loginInfo.getRoles().size(); i++) {
                    rollId = rollId + loginInfo.getRoles().get(i).getRoleCode() + ",";
                    roll = roll + loginInfo.getRoles().get(i).getRoleName() + ",";

                }
            }

            if (rollId.endsWith(",")) {
                rollId = rollId.substring(0, rollId.length() - 1);
            }
        }

        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            getView().onShowToast("获取用户信息失败");
            return;
        }
        String projectId = userInfo.getLeftOrgId();
        // Loading is hidden on failure here, on success once MyTasck has stored the data.
        getView().showLoading();
        //初始化基础数据
        manageModel.getNetData(rollId, projectId, new BaseModelCallBack<DecorationNetBean>() {
            @Override
            public void onSuccess(DecorationNetBean decorationNetBean) {

                // The received data is handed to MyTasck so the database writes run off the main
                // thread.
                MyTasck myTasck = new MyTasck(decorationNetBean);
                myTasck.execute();
            }

            @Override
            public void onFailure(String msg) {
                getView().onShowToast(msg);
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * doInBackground performs all database writes off the main thread. onPostExecute then runs on
     * the main thread, so the outside image download starts only after the writes have finished.
     */
    class MyTasck extends AsyncTask<String, Integer, String> {
        /**
         * The same bean is used by both phases: storing in the background and the outside-list
         * check afterwards.
         */
        DecorationNetBean decorationNetBean;

        MyTasck(DecorationNetBean decorationNetBean) {
            this.decorationNetBean = decorationNetBean;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The task produces no result value, so null is returned and onPostExecute does not
            // use its argument.
            setDBData(decorationNetBean);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (getView() != null) {
                getView().hideLoading();
            }

            //数据存在本地数据库后，开始下载外部巡查图片
            if (decorationNetBean.getOutPartoIndexBean() != null &&
                    decorationNetBean.getOutPartoIndexBean().getPartolList() != null &&
                    decorationNetBean.getOutPartoIndexBean().getPartolList().size() != 0) {
                initOutImg();
            }
        }
    }

    /**
     * 将网络数据存入本地数据库
     */
    private void setDBData(DecorationNetBean decorationNetBean) {

        if (decorationNetBean == null) {
            return;
        }

        // A missing user aborts before the clear below, so previously stored data is left
        // untouched.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            return;
        }

        //存到数据库
        PartoIndexBean inPartoIndexBean = decorationNetBean.getPartoIndexBean();
        PartoIndexBean outPartoIndexBean = decorationNetBean.getOutPartoIndexBean();
        // The stored inspection data is cleared first. Positions are then written as JSON of the
        // tree bean, followed by the regulations and the inside and outside patrol data.
        DecorationDBDao decorationDBDao = DecorationDBDao.getInstance();
        //先清除数据
        decorationDBDao.clearInpesctDbData();
        //巡检点位
        decorationDBDao.addPosition(new Gson().toJson(decorationNetBean.getTreebean()));
        //巡查规范
        if (decorationNetBean.getRegulationsTypeBeans() != null && decorationNetBean.getRegulationsTypeBeans().size() > 0) {
            // Regulation types are added one by one, and the step is skipped when the list is null
            // or empty.
            for (RegulationsTypeBean regulationsTypeBean : decorationNetBean.getRegulationsTypeBeans()) {
                decorationDBDao.addRegulation(regulationsTypeBean);
            }
        }
        //内部巡查
        if (inPartoIndexBean != null) {
            //首页
            decorationDBDao.addPercentInext(inPartoIndexBean
                    , userInfo.getLeftOrgId(), userInfo.getUserId());

            //列表
            List<PartoListBean> mlist = decorationDBDao.findAllParList(userInfo.getLeftOrgId(), userInfo.getUserId());
            // An incoming item is added only if no stored row for this org and user has the same
            // id. For example, stored ids {a, b} and incoming {b, c} add only c. The inner loop
            // keeps scanning after a match, but the result is the same.
            if (inPartoIndexBean.getPartolList() != null && inPartoIndexBean.getPartolList().size() > 0) {
                for (PartoListBean partoListBean : inPartoIndexBean.getPartolList()) {
                    boolean isExist = false;
                    if (mlist != null && mlist.size() > 0) {
                        for (PartoListBean partoListBean2 : mlist) {
                            if (partoListBean2.getId().equals(partoListBean.getId())) {
                                isExist = true;
                            }
                        }
                    }

                    // Only ids not already stored are inserted. Rows that already exist keep their
                    // stored content.
                    if (!isExist) {
                        //不存在则加入数据库
                        decorationDBDao.addPartoList(partoListBean, userInfo.getLeftOrgId()
                                , userInfo.getUserId());
                    }
                }
            }
        }

        //外部巡查
        if (outPartoIndexBean != null) {
            //首页
            decorationDBDao.addOutPercentInext(outPartoIndexBean
                    , userInfo.getLeftOrgId(), userInfo.getUserId());

            //列表
            List<PartoListBean> mlist2 = decorationDBDao.findOutAllParList(userInfo.getLeftOrgId(), userInfo.getUserId());
            // The same id-based duplicate check as the inside list applies here, against the
            // stored outside rows for this org and user.
            if (outPartoIndexBean.getPartolList() != null && outPartoIndexBean.getPartolList().size() > 0) {
                for (PartoListBean partoListBean : outPartoIndexBean.getPartolList()) {
                    boolean isExist = false;
                    if (mlist2 != null && mlist2.size() > 0) {
                        for (PartoListBean partoListBean2 : mlist2) {
                            if (partoListBean2.getId().equals(partoListBean.getId())) {
                                isExist = true;
                            }
                        }
                    }

                    // Only outside items with new ids are inserted.
                    if (!isExist) {
                        //不存在则加入数据库
                        decorationDBDao.addOutPartoList(partoListBean, userInfo.getLeftOrgId()
                                , userInfo.getUserId());
                    }
                }
            }
        }
    }

    @Override
    public void getData() {
        // Only success reaches the view. Failure and finish are ignored, so the view receives
        // nothing when the request fails.
        manageModel.getData(new BaseModelCallBack<List<DecorationManageBean>>() {
            @Override
            public void onSuccess(List<DecorationManageBean> list) {
                getView().onGetDataSuccess(list);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Called only from MyTasck.onPostExecute when the outside patrol list is non-empty. All three
     * callbacks are empty, so the outcome of the download is never reported to the view.
     */
    private void initOutImg() {
        manageModel.downOutImgList(new BaseModelCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void dettach() {
        // The base detach runs first, and then the model's reMoveDownTask is called.
        super.dettach();
        manageModel.reMoveDownTask();
    }
}
