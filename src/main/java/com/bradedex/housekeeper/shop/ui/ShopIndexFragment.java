/*
 * Shows the same shop home screen as a fragment inside another screen: a banner carousel plus one
 * JXShopFragment tab per shop category, filled from ShopIndexPresenter callbacks. initView hides
 * the back button and wires search. It then starts the banner and category requests and stores the
 * child fragment manager, which setFragment later gives to the pager adapter. onWebGivePermission
 * arms an authorization dialog for the next search tap, and confirming it opens WebShopActivity
 * with the stored URL. A single ProgressDialog, created once and reused, shows and hides the
 * presenter's loading state.
 */
package com.bradedex.housekeeper.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.shop.bean.FavoritesItemBean;
import com.bradedex.housekeeper.shop.bean.ShopBannerBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeBean;
import com.bradedex.housekeeper.shop.bean.TabFragmentTitleItem;
import com.bradedex.housekeeper.shop.presenter.ShopIndexPresenter;
import com.bradedex.housekeeper.shop.toast.CallPhoneDialog;
import com.bradedex.housekeeper.shop.utils.GlideCornerTransform;
import com.bradedex.housekeeper.shop.view.ShopIndexView;
import com.bradedex.housekeeper.shop.weight.ShopIndexTitleView;
import com.bradedex.housekeeper.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.widget.ProgressDialog;

/**
 * 首页
 */

public class ShopIndexFragment extends BaseFragmentV4<ShopIndexView, ShopIndexPresenter> implements ShopIndexView, CallPhoneDialog.onCallPhoneListener {
    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.collapsing_toobar)
    CollapsingToolbarLayout collapsingToobar;
    @BindView(R.id.banner_home)
    Banner banner;
    @BindView(R.id.shopIndexView)
    SmartTabLayout shopIndexView;
    @BindView(R.id.shopIndexTitleView)
    ShopIndexTitleView shopIndexTitleView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Banner items from the last onGetBannerSuccess, read by position in the click listener.
     */
    private List<ShopBannerBean> list;
    private String webUrl;
    /**
     * Pages and titles are filled in the same order from typeList, so their indices match.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();
    private List<ShopTypeBean> typeList;
    private int TagPosition;
    private CallPhoneDialog callDialog;
    //1:需要授权
    private int needPermission;
    private String house_id;
    /**
     * Child fragment manager assigned at the end of initView, so the category pages are nested
     * inside this fragment.
     */
    FragmentManager fragmentManager;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private ProgressDialog dialog;

    @Override
    public ShopIndexPresenter initPresenter() {
        // Built with the host activity, so getActivity() must return non-null when this runs.
        return new ShopIndexPresenter(getActivity());
    }


    /**
     * needPermission is 1 only after onWebGivePermission; then the tap asks for confirmation and
     * onSure continues the flow.
     */
    private void goToSearch() {
        if (needPermission == 1) {
            callDialog = new CallPhoneDialog(getActivity(), this, "");
            callDialog.show();
            callDialog.setTitle("确认授权");
            callDialog.setContent("您需要授权淘宝获取商品信息");
        } else {
            startActivity(new Intent(getActivity(), ShopSearchActivity.class));
        }
    }


    @Override
    public void onWebGivePermission(String webUrl) {
        needPermission = 1;
        this.webUrl = webUrl;
    }

    @Override
    public void onSure(String result) {
        Intent intent = new Intent(getActivity(), WebShopActivity.class);
        intent.putExtra("url", webUrl);
        // Starts WebShopActivity through the fragment with request code 0; the result string is
        // ignored and the page comes from webUrl.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onGetBannerSuccess(List<ShopBannerBean> list) {
        this.list = list;
        startBanner();
    }

    @Override
    public void onGetTypeSuccess(List<ShopTypeBean> typeList) {
        this.typeList = typeList;
        setFragment();
    }

    @Override
    public void onGetFavoritesItemSuccess(List<FavoritesItemBean> list) {

    }

    @Override
    public void share(String title, String content, String imageUrl, String url) {

    }


    /**
     * Needs fragmentManager, which initView sets; the category list reaches this method only
     * through onGetTypeSuccess.
     */
    private void setFragment() {
        fragmentTitles.clear();
        fragmentList.clear();
        for (ShopTypeBean bean : typeList) {
            TabFragmentTitleItem tabFragmentTitleItem = new TabFragmentTitleItem(bean.getClassName(), bean.getFavoritesId() + "");
            fragmentTitles.add(tabFragmentTitleItem);
        }
        for (int i = 0; i < typeList.size(); i++) {
            JXShopFragment shopFragment = new JXShopFragment();
            Bundle bundle = new Bundle();
            bundle.putString("favoritesId", typeList.get(i).getFavoritesId() + "");
            bundle.putString("house_id", house_id);
            shopFragment.setArguments(bundle);
            fragmentList.add(shopFragment);
        }
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(fragmentManager);
        mViewPagerAdapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(mViewPagerAdapter);
        // A limit equal to the tab count keeps every created page alive, so with 5 categories none
        // of the 5 is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        shopIndexView.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * A null or empty banner list gives an empty image list and a carousel with no images.
     */
    private void startBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        //加载图片
        banner.setImageLoader(new MGlideImageLoader());
        List<String> images = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ShopBannerBean bean : list) {
                images.add(bean.getPicUrl());
            }
        }
        banner.setImages(images);
        //轮播时间
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        // The position follows the order of images, so it indexes the same list the images came
        // from.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                presenter.openTaoBao(list.get(position).getUrl(), getActivity());
            }
        });
        banner.start();
    }


    @Override
    public void showMsg(String msg) {
        // Messages that StringUtils.isEmpty rejects produce no toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(getActivity(), msg);
        }
    }

    /**
     * The no-argument form lets the user close the dialog by touching outside it.
     */
    @Override
    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean isCanceledTouchOutSide) {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.setCanceledOnTouchOutside(isCanceledTouchOutSide);
        dialog.show();
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void initFullScreen() {
    }

    /**
     * Loads are tied to the host activity through Glide.with(getActivity()); a failed load shows
     * poster_failed, and GlideCornerTransform(5) is applied to every image.
     */
    private class MGlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(getActivity()).load(path).apply(RequestOptions.errorOf(R.mipmap.poster_failed).transform(new GlideCornerTransform(5))).into(imageView);
        }
    }

    /**
     * Serves pages and titles from two parallel lists and reports zero pages before setmFragments
     * is called.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments == null ? null : mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        public List<Fragment> getmFragments() {
            return mFragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on a title list set by the two-argument setmFragments and at least as long as
            // the page list.
            return mPageTitleList.get(position).title;
        }

        public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> mPageTitleList) {
            this.mFragments = mFragments;
            this.mPageTitleList = mPageTitleList;
        }

        /**
         * Replaces only the pages and keeps the earlier titles, so the two lists must still match
         * in size.
         */
        public void setmFragments(List<Fragment> mFragments) {
            this.mFragments = mFragments;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_index;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The back button is hidden and onBack does nothing, so the title's only action is search.
        shopIndexTitleView.hideBackButton();
        shopIndexTitleView.setOnTitleBackListener(new ShopIndexTitleView.OnTitleBackListener() {
            @Override
            public void onBack() {
            }

            @Override
            public void onChangeSate() {
                goToSearch();
            }

        });
        viewPager.setCurrentItem(0);
        presenter.getBannerList(house_id);
        presenter.getTypeList();
        // Assigned after the requests start; setFragment, which runs from onGetTypeSuccess, reads
        // this field.
        fragmentManager= getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated view fields from the inflated layout; the Unbinder returned here is
        // not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
