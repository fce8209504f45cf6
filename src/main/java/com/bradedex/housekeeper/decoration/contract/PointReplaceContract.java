/*
 * Declares only empty view, model and presenter interfaces, so the view inherits nothing beyond
 * BaseView's members.
 */
package com.bradedex.housekeeper.decoration.contract;

import com.bradedex.housekeeper.base.BaseView;

public class PointReplaceContract {

    public interface DataView extends BaseView {
    }

    /*模型*/
    public interface Model {

    }

    /*表示层*/
    public interface Presenter {

    }

}
