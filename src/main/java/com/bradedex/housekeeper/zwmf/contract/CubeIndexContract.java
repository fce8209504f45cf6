/*
 * Declares a DataView with no callbacks of its own, so implementers need only what BaseView
 * requires.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;

public class CubeIndexContract {

   public interface DataView extends BaseView{
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
