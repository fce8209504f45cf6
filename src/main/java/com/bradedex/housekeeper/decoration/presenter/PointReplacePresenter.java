/*
 * Presenter for the point replace screen; it only binds the view through BasePresenter, adding no
 * behaviour.
 */
package com.bradedex.housekeeper.decoration.presenter;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.contract.PointReplaceContract;

public class PointReplacePresenter extends BasePresenter<PointReplaceContract.DataView> implements PointReplaceContract.Presenter {
}
