/*
 * Groups MVP interfaces whose view receives module data through getData, a share URL through
 * getUrl, or a failure through onError.
 */
package com.bradedex.housekeeper.jzxj.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.jzxj.bean.ModuleBean;
import com.bradedex.housekeeper.jzxj.bean.UrlBean;

public class TaskContract {
    public interface Model {

    }
    public interface DataView extends BaseView {
        void getData(ModuleBean bean);
        void onError();

        void getUrl(UrlBean bean);
    }

    public interface Persenter {
        void getData(String taskId);

        void getUrl(String siteIds, String userId);

    }

}
