/*
 * Shows the shop home screen: a banner carousel on top and one tab page per shop category below,
 * both filled from ShopIndexPresenter callbacks. initView starts two requests, and the views are
 * built only when their results arrive: onGetBannerSuccess builds the carousel and
 * onGetTypeSuccess builds one JXShopFragment per category behind a tabbed ViewPager. The presenter
 * can call onWebGivePermission, which sets needPermission and keeps a URL. After that, the search
 * button shows a confirmation dialog instead of opening search, and confirming opens
 * WebShopActivity with that URL. A RESULT_OK return clears the flag and repeats both requests.
 */
package com.bradedex.housekeeper.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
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

/**
 * 首页
 */

public class ShopIndexActivity extends BaseActivity<ShopIndexView, ShopIndexPresenter> implements ShopIndexView, CallPhoneDialog.onCallPhoneListener {
    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.banner_home)
    Banner banner;
    @BindView(R.id.shopIndexView)
    SmartTabLayout shopIndexView;
    @BindView(R.id.shopIndexTitleView)
    ShopIndexTitleView shopIndexTitleView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Banner items from the last onGetBannerSuccess; the click listener indexes into this list by
     * carousel position, so it must stay in the same order as the image list built in startBanner.
     */
    private List<ShopBannerBean> list;
    /**
     * URL handed over by onWebGivePermission and later sent as the "url" extra to WebShopActivity
     * in onSure.
     */
    private String webUrl;
    /**
     * Pages and tab titles are built in parallel from typeList, so index i of one matches index i
     * of the other; the adapter reads both lists directly.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();
    private List<ShopTypeBean> typeList;
    private int TagPosition;
    private CallPhoneDialog callDialog;
    //1:需要授权
    private int needPermission;
    /**
     * Passed unchanged to the banner request and into every page's arguments under "house_id".
     */
    private String house_id;

    @Override
    public ShopIndexPresenter initPresenter() {
        return new ShopIndexPresenter(this);
    }

    /**
     * Status-bar setup runs first; the two requests only start loading, and the views are built
     * later in the success callbacks.
     */
    @Override
    protected void initView() {
        initFullScreen();
        viewPager.setCurrentItem(0);
        presenter.getBannerList(house_id);
        presenter.getTypeList();
    }

    /**
     * Lets the layout extend under the status bar, then pushes the title view down by the status
     * bar height so its buttons are not drawn beneath it.
     */
    private void initFullScreen() {
        ImmersionBar.with(this).init();
        ImmersionBar.showStatusBar(getWindow());
        shopIndexTitleView.setTitleMarginTop(ImmersionBar.getStatusBarHeight(this));
        shopIndexTitleView.setOnTitleBackListener(new ShopIndexTitleView.OnTitleBackListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onChangeSate() {
                goToSearch();
            }

        });
    }

    /**
     * needPermission is 1 from onWebGivePermission until a RESULT_OK return; in that state the
     * user must confirm first, and the dialog reports back to onSure because this class is its
     * listener.
     */
    private void goToSearch() {
        if (needPermission == 1) {
            callDialog = new CallPhoneDialog(this, this,"");
            callDialog.show();
            callDialog.setTitle("确认授权");
            callDialog.setContent("您需要授权淘宝获取商品信息");
        } else {
            startActivity(new Intent(this, ShopSearchActivity.class));
        }
    }

    /**
     * Opens nothing itself; it only arms the next search tap to ask for authorization.
     */
    @Override
    public void onWebGivePermission(String webUrl) {
        needPermission = 1;
        this.webUrl = webUrl;
    }

    /**
     * The result string is ignored; the page to open comes from webUrl, and request code 0 is not
     * checked when the result comes back.
     */
    @Override
    public void onSure(String result) {
        Intent intent = new Intent(this, WebShopActivity.class);
        intent.putExtra("url", webUrl);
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
     * Types [A with id 3, B with id 7] give titles A and B and pages whose "favoritesId" arguments
     * are "3" and "7"; the id becomes a string by concatenation with "".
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
        // The adapter keeps references to fragmentList and fragmentTitles rather than copies, so
        // later changes to those lists show up in it.
        ShopIndexActivity.ViewPagerAdapter mViewPagerAdapter = new ShopIndexActivity.ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(mViewPagerAdapter);
        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not recreate a JXShopFragment; with 4 categories, all 4 stay in memory.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        // The tab strip is attached after the adapter is set so it can read the page titles from
        // it.
        shopIndexView.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * A null or empty banner list gives an empty image list, so the carousel starts with no
     * images.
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
                presenter.openTaoBao(list.get(position).getUrl(), ShopIndexActivity.this);
            }
        });
        banner.start();
    }


    /**
     * Messages that StringUtils.isEmpty rejects produce no toast.
     */
    @Override
    public void showMsg(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Banner calls this for each entry of images; a failed load shows poster_failed, and
     * GlideCornerTransform(5) is applied to every loaded image.
     */
    private class MGlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(ShopIndexActivity.this.getBaseContext()).load(path).apply(RequestOptions.errorOf(R.mipmap.poster_failed).transform(new GlideCornerTransform(5))).into(imageView);
        }
    }

    /**
     * Serves pages and titles from two parallel lists; before setmFragments is called it reports
     * zero pages. A state adapter, so that the adapter built again after the authorization shows its
     * own new pages and removes the old ones (a FragmentPagerAdapter finds the first pages under their
     * position tags and attaches them again, reloading their products onto the lists they kept).
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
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
            // Relies on the two-argument setmFragments having supplied a title list at least as
            // long as the page list.
            return mPageTitleList.get(position).title;
        }

        public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> mPageTitleList) {
            this.mFragments = mFragments;
            this.mPageTitleList = mPageTitleList;
        }

        /**
         * Replaces only the pages and keeps the earlier titles, so both lists must still match in
         * size.
         */
        public void setmFragments(List<Fragment> mFragments) {
            this.mFragments = mFragments;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_index;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Any request code with RESULT_OK counts as a finished authorization: the flag returns to 0 so
     * search opens directly, and banners and categories are requested again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            needPermission = 0;
            presenter.getBannerList(house_id);
            presenter.getTypeList();
        }
    }
}
