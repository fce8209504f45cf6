/*
 * Presenter for the equipment list contract that only stores the given Context and adds no
 * behavior beyond BasePresenter.
 */
package com.bradedex.housekeeper.zwmf.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.zwmf.contract.EquipmentListContract;

public class EquipmentListPresenter extends BasePresenter<EquipmentListContract.DataView>
        implements EquipmentListContract.Persenter {

    private Context context;

    public EquipmentListPresenter(Context context) {
        this.context = context;
    }
}
