/*
 * Runs the owner editing screen. Each request from the view goes to EditOwnerModel with an
 * anonymous BaseModelCallBack, and that callback sends the model's result or error message back to
 * the matching EditOwnerConstract.View method. There are three separate requests: submit the form
 * parts, upload a photo given as a Base64 string, and load the relationship options. The presenter
 * keeps no state besides the model, so the calls can come in any order, and a result reaches the
 * view only if a view is held when its callback runs.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.EditOwnerConstract;
import com.bradedex.housekeeper.manager.model.EditOwnerModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EditOwnerPresenter extends BasePresenter<EditOwnerConstract.View> implements EditOwnerConstract.Presenter {

    /**
     * Built once in the constructor from the given Context and used by all three requests.
     */
    private EditOwnerModel model;

    public EditOwnerPresenter(Context context) {
        this.model = new EditOwnerModel(context);
    }

    @Override
    public void submit(Map<String,RequestBody> map) {
        // The success payload is ignored, and submitNext only reports that the submit worked. The
        // empty onFinish means the presenter never clears progress state, so the view has to do
        // that in submitNext or submitError.
        model.submit(map, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                // If no view is attached when the callback runs, the result is dropped without
                // notice.
                if (mView != null) {
                    mView.submitNext();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.submitError(errorMessage);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void submitPhoto(String base64) {
        // The Base64 string goes to the model as is. A successful upload returns a PhotoBean,
        // which is passed straight to submitPhotoNext.
        model.submitPhoto(base64, new BaseModelCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean result) {
                if (mView != null) {
                    mView.submitPhotoNext(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.submitPhotoError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getRelationShip(Map<String,RequestBody> map) {
        // The same form-part map shape used by submit selects the relationship options. The list
        // that comes back is handed to the view unfiltered, and an empty list counts as success.
        model.getRelationShip(map, new BaseModelCallBack<List<ConditionBean>>() {
            @Override
            public void onSuccess(List<ConditionBean> result) {
                if (mView != null) {
                    mView.getRelationShiplNext(result);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.getRelationShipError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
