/*
 * Presenter for the cube index view; it only keeps the context and issues no requests.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.zwmf.contract.CubeIndexContract;

public class CubeIndexPresenter extends BasePresenter<CubeIndexContract.DataView> implements CubeIndexContract.Persenter {

    private Context context;

    public CubeIndexPresenter(Context context) {
        this.context = context;
    }

}
