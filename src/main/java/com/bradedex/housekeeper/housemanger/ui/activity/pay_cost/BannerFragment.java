/*
 * Shows an ad carousel for a project and house. initView binds the BGABanner and loads the user
 * record. The host then calls initValue, which stores the identifiers and asks the presenter for
 * the activities status. A true status triggers the ad request, and the ad-list callback sizes,
 * shows and fills the banner. The fragment acts as both the banner's adapter and its delegate.
 * initValue must come after initView, because the request reads userInfo set there.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.AdResponse;
import com.bradedex.housekeeper.housemanger.present.BannerPresenter;
import com.bradedex.housekeeper.housemanger.view.BannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.base.BaseFragment;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.LoginHitDialog;
import www.jinke.com.library.utils.ToastUtils;

public class BannerFragment extends BaseFragment<BannerView, BannerPresenter> implements BGABanner.Adapter<ImageView, AdResponse>, BGABanner.Delegate<ImageView, AdResponse>, BannerView {

    BGABanner bannerView;
    String projectId;
    String houseId;
    String houseName;
    UserInfo userInfo;
    String positionId;

    /**
     * The identifiers are kept in fields because the ad request is sent later, from the
     * getActivitiesStatus callback.
     */
    public void initValue(String projectId, String houseId, String houseName, String positionId) {
        this.projectId = projectId;
        this.houseId = houseId;
        this.houseName = houseName;
        this.positionId = positionId;
        presenter.getActivitiesStatus();
    }

    @Override
    public BannerPresenter initPresenter() {
        return new BannerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        bannerView = (BGABanner) contentView.findViewById(R.id.banner);
        userInfo = CommonlyUtils.getUserInfo(getContext());
    }

    private void getAdList(String positionId) {
        Map<String, String> infoMap = new HashMap<>();
        // userInfo must be non-null here; it is set only in initView.
        infoMap.put("accountId", String.valueOf(userInfo.getUserId()));
        infoMap.put("accountName", userInfo.getName());
        infoMap.put("accountProjectId", projectId);
        infoMap.put("accountProjectName", userInfo.getLeftOrgName());
        infoMap.put("accountHouseId", houseId);
        infoMap.put("accountHouseName", houseName);
        infoMap.put("appId", "2");
        infoMap.put("positionId", positionId);
        Log.e("getAdList", infoMap.toString());
        presenter.getAdList(infoMap);
    }

    private void loadBanners(List<AdResponse> adResponses) {
        // Autoplay turns on only when there is more than one ad, so a single ad stays still.
        bannerView.setAutoPlayAble(adResponses.size() > 1);
        bannerView.setAdapter(this);
        bannerView.setDelegate(this);
        bannerView.setData(adResponses, null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, AdResponse model, int position) {
        // CenterCrop runs before RoundedCorners(20), so the corners are cut on the already cropped
        // image.
        Glide.with(getHoldingActivity()).load(model.getBackgroundUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(itemView);
    }

    @Override
    public void getActivitiesStatus(boolean success) {
        // A false status sends no ad request, and the banner stays as it was.
        if (success) {
            getAdList(positionId);
        }
    }

    @Override
    public void getAdList(List<AdResponse> adResponses) {
        // An empty list leaves the banner untouched; otherwise the first ad's width and height set
        // the ratio for all of them, e.g. "750" and "300" give 2.5.
        if (!adResponses.isEmpty()) {
            float aspectRatio = Float.parseFloat(adResponses.get(0).getWidth()) / Float.parseFloat(adResponses.get(0).getHigh());
            // bga-banner 2.1.7 has no setAspectRatio: the height follows the ratio once laid out.
            bannerView.post(() -> { bannerView.getLayoutParams().height = (int) (bannerView.getWidth() / aspectRatio); bannerView.requestLayout(); });
            bannerView.setVisibility(View.VISIBLE);
            loadBanners(adResponses);
        }
    }

    @Override
    public void clickAdItem() {

    }

    @Override
    public void onError(String errorCode, String exception) {
        // Same handling as the other screens: a toast, then a login-state dialog only for code
        // "1005", with exceptions swallowed.
        try {
            ToastUtils.show(getContext(), exception);
            if (TextUtils.equals("1005", errorCode)) {
                LoginHitDialog.errorState(getActivity(), errorCode);
            }
        } catch (Exception e) {
            String errorM = e.getLocalizedMessage();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, AdResponse model, int position) {

    }
}
