/*
 * Groups empty MVP interfaces; the view only inherits what BaseView declares.
 */
package com.bradedex.housekeeper.jzxj.contract;

import com.bradedex.housekeeper.base.BaseView;

public class JianZhaTaskContract {
    public interface Model {

    }
    public interface DataView extends BaseView {

    }

    public interface Persenter {


    }
}
