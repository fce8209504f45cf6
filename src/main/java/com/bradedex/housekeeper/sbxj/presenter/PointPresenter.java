/*
 * Supplies the list of points for a task, and delivers it to the view through onPointListData.
 * When the device is offline, the list comes from the local database; when online, it comes from
 * PointListModel. The offline path runs the query on SBXJConfig.workHandler, which keeps database
 * access off the calling thread. It then posts the converted list back through a main-looper
 * Handler so the view is touched on the UI thread. The online path relies on the model calling
 * onPointList or onNetFail on this presenter.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBPointSubmitBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.PointContract;
import com.bradedex.housekeeper.sbxj.model.PointListModel;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * @Description: 场所 点检
 */
public class PointPresenter  extends BaseMvpPresenter<PointContract.IIView> implements PointContract.IPresenter{

    private final PointListModel pointListModel;

    /**
     * Bound to the main looper, so results produced on the worker thread can be delivered to the
     * view on the UI thread.
     */
    private final Handler handler;

    public PointPresenter(Context context) {
        super(context);
        pointListModel = new PointListModel(context);
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void getPointList(Map<String, String> paramsMap) {
        // Connectivity is checked once per call; with no network, the locally stored DBPointBean
        // rows are read instead of calling the model.
        if (!NetWorksUtils.isConnected(context)) {
            SBXJConfig.workHandler.post(new Runnable() {
                @Override
                public void run() {
                    DaoHelper daoHelper = new DaoHelper(context);
                    try {
                        String taskId = paramsMap.get("taskId");
                        String state = paramsMap.get("state");

                        // Matches rows on four keys at once: the current user id, the requested
                        // taskId, the user's leftOrgId as projectId, and the requested state.
                        // Points of other users, projects or states are therefore excluded.
                        List<DBPointBean> list = daoHelper.getQueryBuilder(DBPointBean.class).where()
                                .eq("userId", MyApplication.getUserId_2())
                                .and()
                                .eq("taskId", taskId)//与(and或 or)
                                .and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())//与(and或 or)
                                .and()
                                .eq("state", state)//与(and或 or)
                                .query();


                        List<PointBean> beanList = new ArrayList<>();

                        for (DBPointBean dbPointBean : list) {
                            daoHelper.getQueryBuilder(DBPointSubmitBean.class);
                            Log.d("oooo", "run: taskId="+taskId+"  pointId="+dbPointBean.getPointId()+"  userId="+MyApplication.getUserId_2());

                            // Each database row is converted one to one, so the list keeps the
                            // query's order and size.
                            PointBean pointBean = new PointBean(dbPointBean);
                            beanList.add(pointBean);
                        }


                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) {
                                    return;
                                }
                                getView().hideLoading();
                                getView().onPointListData(beanList);
                            }
                        });
                    } catch (SQLException e) {
                        // A SQLException ends the task with a printed stack trace, and the view
                        // is told of the failure on the UI thread.
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onNetFail("402", "请求数据失败");
                            }
                        });
                    }

                }
            });
        }else {
            pointListModel.getPointList(paramsMap, this);
        }
    }

    @Override
    public void onPointList(List<PointBean> list) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().onPointListData(list);
    }


    @Override
    public void onNetFail(String errorCode, String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(errorCode, msg);
        getView().hideLoading();
    }
}
