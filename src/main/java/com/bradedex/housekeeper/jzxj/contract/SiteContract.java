/*
 * Groups MVP interfaces whose view receives item data through getData, a commit result through
 * commitSuccess, or a failure through onError.
 */
package com.bradedex.housekeeper.jzxj.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.jzxj.bean.CommitBean;
import com.bradedex.housekeeper.jzxj.bean.SiteBean;
import com.bradedex.housekeeper.jzxj.req.CommitReq;

public class SiteContract {
    public interface Model {

    }
    public interface DataView extends BaseView {
        void getData(SiteBean bean);
        void onError();

        void commitSuccess(CommitBean bean);
    }

    public interface Persenter {
        void getData(String orgId, String userId);

        void commit(CommitReq camss);

    }
}
