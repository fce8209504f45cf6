/*
 * Backs the screen for adding photos to a lawsuit. It loads submit resources by id, loads the
 * existing photo list from a multipart map, and uploads a local file, all through
 * LawsuitAddPhotoModel. Each of these three requests has its own callback that sends the result or
 * error message to the paired LawsuitAddPhotoContract.View method. No state is shared between the
 * requests except the model, so their order is up to the view. Each callback checks mView first,
 * and results that arrive with no view held are discarded.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.LawsuitAddPhotoContract;
import com.bradedex.housekeeper.manager.model.LawsuitAddPhotoModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class LawsuitAddPhotoPresenter extends BasePresenter<LawsuitAddPhotoContract.View> implements LawsuitAddPhotoContract.Presenter {

    /**
     * Created from the constructor's Context and used by all three requests.
     */
    private LawsuitAddPhotoModel model;

    public LawsuitAddPhotoPresenter(Context context) {
        this.model = new LawsuitAddPhotoModel(context);
    }

    @Override
    public void getSubmitResource(String id) {
        // The id goes to the model unchanged, and the LawsuitSubmitBean that comes back is passed
        // straight to onSubmitResource.
        model.getSubmitResource(id, new BaseModelCallBack<LawsuitSubmitBean>() {
            @Override
            public void onSuccess(LawsuitSubmitBean result) {
                if (mView != null) {
                    mView.onSubmitResource(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onSubmitResourceError(errorMessage);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getLawsuitAddPhotoList(Map<String,RequestBody> map) {
        // The list for this screen is fetched through the model's getUrgeDetail with the caller's
        // map, and the result is delivered as the lawsuit photo list. An empty list still reaches
        // onLawsuitAddPhotoList as a success.
        model.getUrgeDetail(map, new BaseModelCallBack<List<LawsuitAddPhotoBean>>() {
            @Override
            public void onSuccess(List<LawsuitAddPhotoBean> result) {
                if (mView != null) {
                    mView.onLawsuitAddPhotoList(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onLawsuitAddPhotoListError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void uploadFile(String filePath) {
        // Only the file path is given here; reading and sending the file is left to the model. The
        // PhotoBean it returns goes to uploadFileNext.
        model.uploadFile(filePath, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean result) {
                if (mView != null) {
                    mView.uploadFileNext(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.uploadFileError(errorMessage);
                }
            }

            // Does nothing on finish, so any upload progress shown by the view must be cleared in
            // uploadFileNext or uploadFileError.
            @Override
            public void onFinish() {

            }
        });
    }
}
