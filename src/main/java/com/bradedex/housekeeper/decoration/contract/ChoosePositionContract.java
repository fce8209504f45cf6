/*
 * Declares empty view and presenter interfaces; the view inherits only BaseView's members.
 */
package com.bradedex.housekeeper.decoration.contract;

import com.bradedex.housekeeper.base.BaseView;

public class ChoosePositionContract {

    public interface DataView extends BaseView {
    }
    /*表示层*/
    public interface Presenter {
    }

}
