/*
 * Defines the contract for listing and deleting owner asset entries. Each Presenter method mirrors
 * a Model method minus the BaseModelCallBack, and the View has a Next/Error pair for each of the
 * two requests. Parameters travel as okhttp3 RequestBody values keyed by name.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.OwnerAssetsBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface AssetsConstract {
    interface Model {
        /**
         * The role string is passed separately from the multipart-style parameter map, so callers
         * must supply both.
         */
        void getParkList(String role, Map<String, RequestBody> paramKV, BaseModelCallBack baseModelCallBack);
        void delete(String id, BaseModelCallBack baseModelCallBack);
    }

    interface View extends BaseView {
        void getParkListError(String err);
        /**
         * A successful list arrives as a List of OwnerAssetsBean.
         */
        void getParkListNext(List<OwnerAssetsBean> ownerBeanList);
        void deleteError(String err);
        /**
         * A successful delete carries no payload, so any refresh of the shown list is left to the
         * View.
         */
        void deleteNext();
    }

    interface Presenter {
        void getParkList(String role, Map<String, RequestBody> paramKV);
        void delete(String id);
    }
}
