/*
 * Pages through parent meters for the current user's project, 20 per request. mPage holds the next
 * page number: it is reset to 1 for a fresh load, sent as "current", and advanced only when the
 * server returns that same page. The view gets the page, or null when the page does not match,
 * together with the isLoadMore flag so it can replace or append.
 */
package com.bradedex.housekeeper.energy.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.constract.ParentMeterContract;
import com.bradedex.housekeeper.energy.model.ParentMeterModel;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.Map;

public class ParentMeterPresenter extends BasePresenter<ParentMeterContract.View> implements ParentMeterContract.Presenter {
    private ParentMeterContract.Model mModel;
    private Context mContext;
    /**
     * The next page to request; it starts at 1 and only the success callback advances it.
     */
    private int mPage = 1;

    public ParentMeterPresenter(Context mContext) {
        mModel = new ParentMeterModel(mContext);
        this.mContext = mContext;
    }


    @Override
    public void getMeterParent(Map<String, Object> params, boolean isLoadMore) {
        if (!isLoadMore) {
            mPage = 1;
        }
        // These three keys are written into the caller's map and override any values it already
        // held, so the caller's map is changed by this call.
        params.put("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        params.put("current", mPage);
        params.put("pageSize", 20);
        mModel.getMeterParent(params, isLoadMore, new BaseModelCallBack<MeterParentBean>() {
            @Override
            public void onSuccess(MeterParentBean result) {
                if (mView != null) {
                    // Only advance the page when the returned page is the one requested
                    if (result != null && mPage == result.pageNum) {
                        // Example: a fresh load sends current=1; a reply with pageNum 1 is shown
                        // and mPage becomes 2, while a reply with pageNum 3 would send null to the
                        // view and leave mPage at 2. The check reads mPage when the reply arrives,
                        // not when the request was sent.
                        mView.getMeterParentNext(result, isLoadMore);
                        mPage++;
                    } else {
                        mView.getMeterParentNext(null, isLoadMore);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    // mPage is left as it was, so retrying a load-more asks for the same page
                    // again.
                    mView.getMeterParentError(isLoadMore, errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
