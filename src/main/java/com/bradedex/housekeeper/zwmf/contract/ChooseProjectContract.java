/*
 * Declares the callbacks for choosing a project: getData receives the loaded project bean, and
 * onError signals failure without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;

public class ChooseProjectContract {
    public interface DataView extends BaseView {
        void getData(ProjectBean data);
        void onError();
    }
    public interface Persenter  {

    }
    public interface Model {
    }
}
