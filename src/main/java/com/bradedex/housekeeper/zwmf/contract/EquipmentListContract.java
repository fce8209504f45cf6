/*
 * Declares an empty DataView, so implementers carry only the methods BaseView requires.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;

public class EquipmentListContract {
   public interface DataView extends BaseView{

    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
