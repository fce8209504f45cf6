/*
 * Drives the development home screen. Nine request methods each show loading and pass their
 * params, plus this presenter, to DevelopmentHomeBiz; selectType takes no params. Nine callbacks
 * hide loading and forward the typed HttpResult to the matching DevelopmentHomeView method. The
 * presenter implements one listener interface per result type, so a single object can be handed to
 * every biz call. Failures from every request converge on one onError. When mView is null nothing
 * is requested, and arriving results are discarded without touching the view.
 */
package com.bradedex.housekeeper.development.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.iview.DevelopmentHomeView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.listener.OnAddEditProjectListener;
import com.bradedex.housekeeper.development.net.listener.OnHomeTitleListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectSelectTypeListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectProjectStateByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnSubmitProjectListener;
import com.bradedex.housekeeper.development.service.DevelopmentHomeBiz;
import com.bradedex.housekeeper.development.service.impl.DevelopmentHomeBizImpl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * OnSubmitProjectListener, OnAddEditProjectListener and OnRequestListener all carry a raw
 * HttpResult. They stay apart only by their success method names, and those names decide which
 * view method receives the result.
 */
public class DevelopmentHomePresenter extends BasePresenter<DevelopmentHomeView>
        implements OnHomeTitleListener<HttpResult<HomeTitleEntity>>,
        OnProjectByIdListener<HttpResult<ProjectDetailEntity>>, OnProjectParFinishListener<HttpResult<List<ProjectByParEntity>>>,
        OnProjectParListener<HttpResult<List<ProjectByParEntity>>>, OnProjectSelectTypeListener<HttpResult<List<SelectTypeEntity>>>,
        OnSubmitProjectListener<HttpResult>, OnAddEditProjectListener<HttpResult>, OnSelectProjectStateByIdListener<HttpResult<List<StateEntity>>>,OnRequestListener<HttpResult> {

    /**
     * Created once from the constructor's Context; every request goes through it.
     */
    private DevelopmentHomeBiz developmentHomeBiz;

    public DevelopmentHomePresenter(Context context) {
        developmentHomeBiz = new DevelopmentHomeBizImpl(context);
    }

    /**
     * This only starts the request; the view's getTitleSuccess is called later, from
     * onTitleSuccess.
     */
    public void getTitleSuccess(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.selectSuccessByUserId(params, this);
        }
    }

    /**
     * The view's addProjectAccount is fed only from onSuccess below, the OnRequestListener method.
     */
    public void addProjectAccount(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.addProjectAccount(params, this);
        }
    }


    public void getProjectById(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.selectProjectById(params, this);
        }
    }

    /**
     * The result reaches the view through selectProjectStateByIdSuccess, which carries a
     * StateEntity list.
     */
    public void selectProjectStateById(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.selectProjectStateById(params, this);
        }
    }

    /**
     * The view's selectFinish is fed from onProjectParFinishSuccess, not from onProjectParSuccess.
     */
    public void selectFinish(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.selectFinish(params, this);
        }
    }

    public void selectProjectByPar(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.selectProjectByPar(params, this);
        }
    }

    /**
     * Takes no params; only this presenter is passed to the biz.
     */
    public void selectType( ) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.selectType( this);
        }
    }

    public void submitProject(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.submitProject(params, this);
        }
    }

    public void addEditProject(Map<String, RequestBody> params) {
        if (mView != null) {
            mView.showLoading();
            developmentHomeBiz.addEditProject(params, this);
        }
    }

    @Override
    public void onTitleSuccess(HttpResult<HomeTitleEntity> titleEntityHttpResult) {
        // Like every callback here, this calls hideLoading before handing over the result. Loading
        // is therefore hidden at the first response, even if other requests started earlier are
        // still pending.
        if (mView != null) {
            mView.hideLoading();
            mView.getTitleSuccess(titleEntityHttpResult);
        }
    }

    @Override
    public void onProjectById(HttpResult<ProjectDetailEntity> projectDetailEntityHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.getProjectById(projectDetailEntityHttpResult);
        }
    }

    @Override
    public void onProjectParSuccess(HttpResult<List<ProjectByParEntity>> listHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectProjectByPar(listHttpResult);
        }
    }

    @Override
    public void onProjectSelectTypeSuccess(HttpResult<List<SelectTypeEntity>> listHttpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectType(listHttpResult);
        }
    }

    @Override
    public void onSubmitProjectSuccess(HttpResult httpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.submitProject(httpResult);
        }
    }

    @Override
    public void onAddEditProjectSuccess(HttpResult httpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.addEditProject(httpResult);
        }
    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> t) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectProjectStateByIdSuccess(t);
        }
    }

    /**
     * Feeds the view's selectFinish, the counterpart of the selectFinish request above.
     */
    @Override
    public void onProjectParFinishSuccess(HttpResult<List<ProjectByParEntity>> t) {
        if (mView != null) {
            mView.hideLoading();
            mView.selectFinish(t);
        }    }

    /**
     * Any OnRequestListener success lands in mView.addProjectAccount. Another request using this
     * listener type would be shown as an addProjectAccount result.
     */
    @Override
    public void onSuccess(HttpResult httpResult) {
        if (mView != null) {
            mView.hideLoading();
            mView.addProjectAccount(httpResult);
        }    }

    /**
     * This is the single error handler for all nine listener interfaces, because their onError
     * signatures are identical. The view can tell which request failed only from the code and
     * message.
     */
    @Override
    public void onError(String code, String message) {
        if (mView != null) {
            mView.hideLoading();
            mView.onError(code, message);
        }
    }

}
