/*
 * Loads the classify list or a keyword search through ClassifyModel and passes the results to the
 * attached view. Every callback checks mView first, so a result that arrives after the view has
 * gone is dropped.
 */
package com.bradedex.housekeeper.patrol.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.constract.ClassifyContract;
import com.bradedex.housekeeper.patrol.model.ClassifyModel;

import java.util.List;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.View> implements ClassifyContract.Presenter {

    private ClassifyModel model;

    public ClassifyPresenter(Context context) {
        model = new ClassifyModel(context);
    }

    /**
     * Full list; the result goes to getClassifyListSuccess unchanged.
     */
    @Override
    public void getClassifyList() {
        model.getClassifyList(new BaseModelCallBack<List<ClassifyBean>>() {
            @Override
            public void onSuccess(List<ClassifyBean> result) {
                if (mView != null) {
                    mView.getClassifyListSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.getClassifyListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The search key is passed to the model as is; an empty or null key gets no special handling
     * here.
     */
    @Override
    public void searchClassifyList(String key) {
        model.searchClassifyList(key, new BaseModelCallBack<List<ClassifyBean>>() {
            @Override
            public void onSuccess(List<ClassifyBean> result) {
                if(mView != null){
                    mView.searchClassifyListSuccess(result);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // Search failures reuse the list's error method, so the view cannot tell a failed
                // search from a failed full load.
                if(mView != null){
                    mView.getClassifyListError(errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
