/*
 * Loads data for fitment patrol rounds. getFitmentRoundList chains four requests: the round list,
 * the patrol index, the regulation types and then the patrol tree. Each request starts from the
 * previous one's success and carries the earlier results forward as parameters. Only when all four
 * succeed does the callback receive a DecorationNetBean holding the index, regulation types and
 * tree, after which the presenter gets the round list. Any failure stops the chain, hides loading
 * and reports the message. getPartolIndex fetches one building's index on its own, and
 * getUnKnowData reads the index from the local database.
 */
package com.bradedex.housekeeper.fitment.model;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.decoration.bean.DecorationNetBean;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.bean.Treebean;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.http.DHttpMethods;
import com.bradedex.housekeeper.fitment.bean.FitmentRoundListBean;
import com.bradedex.housekeeper.fitment.constract.FitmentRoundListConstract;
import com.bradedex.housekeeper.http.HttpHtmlResult;
import com.bradedex.housekeeper.http.MSubscriber;

import java.util.List;

import rx.Subscriber;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class FitmentRoundModel implements FitmentRoundListConstract.Model {

    @Override
    public void getFitmentRoundList(final String aid, final String userId, final FitmentRoundListConstract.Persenter persenter, final BaseModelCallBack baseModelCallBack) {
        // Loading is shown once here and hidden by whichever step of the chain ends it.
        persenter.showLoading();
        DHttpMethods.getInstance().getFitmentRound(new Subscriber<FitmentRoundListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                persenter.hideLoading();
                // Only a failure of this first request reaches the presenter's getDataError; later
                // steps report through the callback's onFailure.
                persenter.getDataError(e.getMessage());
            }

            @Override
            public void onNext(FitmentRoundListBean fitmentRoundListBean) {
                // A null round list ends the chain here with no further callback.
                if (fitmentRoundListBean!=null){
                    initNetData(fitmentRoundListBean,aid,userId,persenter,baseModelCallBack);
                }
            }
        },aid,userId);
    }

    @Override
    public void getPartolIndex(String aid, String userId, String buildingId, final FitmentRoundListConstract.Persenter persenter) {
        persenter.showLoading();
        DHttpMethods.getInstance().getPartolIndex(new Subscriber<HttpHtmlResult<PartoIndexBean>>() {
            @Override
            public void onCompleted() {
                // Rx delivers either onCompleted or onError, so hideLoading runs once per request.
                persenter.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                persenter.hideLoading();
                persenter.getPartolIndexError(e.getMessage());

            }

            @Override
            public void onNext(HttpHtmlResult<PartoIndexBean> partoIndexBeanHttpHtmlResult) {
                // Data is passed on only with errcode 200 and a non-null payload; any other
                // response produces no presenter call.
                if (partoIndexBeanHttpHtmlResult!=null&&partoIndexBeanHttpHtmlResult.getData()!=null&&partoIndexBeanHttpHtmlResult.getErrcode()==200){
                    persenter.getPartolIndexNext(partoIndexBeanHttpHtmlResult.getData());
                }
            }
        },aid,userId,buildingId);
    }

    /**
     * The patrol index here is requested with aid and userId only, whereas getPartolIndex also
     * sends buildingId.
     */
    public void initNetData(final FitmentRoundListBean fitmentRoundListBean, String aid, String userId, final FitmentRoundListConstract.Persenter persenter, final BaseModelCallBack DecorationNetBean) {
        DHttpMethods.getInstance().getPartolIndex(new MSubscriber<PartoIndexBean>() {
            @Override
            public void onSuccess(PartoIndexBean partoIndexBean) {
                getNetDataRegulationType(fitmentRoundListBean,partoIndexBean,persenter,DecorationNetBean);
            }

            @Override
            public void onError(String message) {
                persenter.hideLoading();
                DecorationNetBean.onFailure(message);
            }

            @Override
            public void onFinish() {

            }
        }, aid, userId);
    }

    @Override
    public void getUnKnowData(BaseModelCallBack callBack) {
        UserInfo userInfo=CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        // Uses the stored user's left org id and user id to find the cached index. It then
        // attaches every cached patrol entry for the same pair and returns synchronously through
        // the callback.
        PartoIndexBean partoIndexBean=DecorationDBDao.getInstance().findParIndex(userInfo.getLeftOrgId(),userInfo.getUserId());
        partoIndexBean.setPartolList(DecorationDBDao.getInstance().findAllParList(userInfo.getLeftOrgId(),userInfo.getUserId()));
        callBack.onSuccess(partoIndexBean);
    }


    private void getNetDataRegulationType(final FitmentRoundListBean fitmentRoundListBean, final PartoIndexBean partoIndexBean, final FitmentRoundListConstract.Persenter persenter, final BaseModelCallBack DecorationNetBean){

        DHttpMethods.getInstance().getRegulationsType(new MSubscriber<List<RegulationsTypeBean>>() {
            @Override
            public void onSuccess(List<RegulationsTypeBean> regulationsTypeBean) {
                getTreePosition(fitmentRoundListBean,partoIndexBean,regulationsTypeBean,persenter,DecorationNetBean);
            }

            @Override
            public void onError(String message) {
                DecorationNetBean.onFailure(message);
                persenter.hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void getTreePosition(final FitmentRoundListBean fitmentRoundListBean, final PartoIndexBean partoIndexBean, final List<RegulationsTypeBean> regulationsTypeBean, final FitmentRoundListConstract.Persenter persenter, final BaseModelCallBack DecorationNetBean){
        DHttpMethods.getInstance().startPartol(new MSubscriber<Treebean>() {
            @Override
            public void onSuccess(Treebean treebean) {
                persenter.hideLoading();
                // In this declaration and new expression, DecorationNetBean is the class. In
                // DecorationNetBean.onSuccess below it is the callback parameter, because Java
                // prefers a variable over a type in that position.
                DecorationNetBean netBean=new DecorationNetBean();
                netBean.setPartoIndexBean(partoIndexBean);
                netBean.setRegulationsTypeBeans(regulationsTypeBean);
                netBean.setTreebean(treebean);
                // The bundle goes to the callback before getDataNext hands the round list to the
                // presenter.
                DecorationNetBean.onSuccess(netBean);
                persenter.getDataNext(fitmentRoundListBean);
            }

            @Override
            public void onError(String message) {
                DecorationNetBean.onFailure(message);
                persenter.hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
