/*
 * Binds ChoosePositionContract.DataView to BasePresenter with no state or logic of its own.
 */
package com.bradedex.housekeeper.decoration.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.contract.ChoosePositionContract;

public class ChoosePositionPresenter extends BasePresenter<ChoosePositionContract.DataView> implements ChoosePositionContract.Presenter{

    public ChoosePositionPresenter() {

    }

}
