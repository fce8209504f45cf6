/*
 * Holds only a Context, issues no requests, and implements JianZhaTaskContract.Persenter for its
 * view.
 */
package com.bradedex.housekeeper.jzxj.perserter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.jzxj.contract.JianZhaTaskContract;

public class JianZhaTaskPresenter extends BasePresenter<JianZhaTaskContract.DataView> implements JianZhaTaskContract.Persenter {

    private Context context;

    public JianZhaTaskPresenter(Context context) {
        this.context = context;
    }
}
