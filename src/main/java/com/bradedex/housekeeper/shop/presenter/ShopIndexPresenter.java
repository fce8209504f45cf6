/*
 * Connects the shop view to ShopIndexmpl. Most request methods call showLoading on the view, then
 * start a call in ShopIndexmpl with this presenter as the ShopListListener. The callback methods
 * below hide loading and hand results back to the view. Callbacks check mView because a response
 * can arrive while no view is attached. The presenter also opens product links, either in the
 * Taobao app's browser activity when its data directory exists or in any activity that can view
 * the URI.
 */
package com.bradedex.housekeeper.shop.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.shop.bean.FavoritesItemBean;
import com.bradedex.housekeeper.shop.bean.ShopBannerBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeBean;
import com.bradedex.housekeeper.shop.service.impl.ShopIndexmpl;
import com.bradedex.housekeeper.shop.service.listener.ShopListListener;
import com.bradedex.housekeeper.shop.view.ShopIndexView;

import java.io.File;
import java.util.List;

public class ShopIndexPresenter extends BasePresenter<ShopIndexView> implements ShopListListener {
    /**
     * Performs all network requests; it is built from the same Activity as mContext, so its
     * progress subscribers use that context.
     */
    private ShopIndexmpl shopListImpl;

    /**
     * Used for toasts and passed to ShopIndexmpl; it is the Activity given to the constructor.
     */
    private Activity mContext;

    public ShopIndexPresenter(Activity context) {
        super();
        mContext = context;
        shopListImpl = new ShopIndexmpl(mContext);
    }

    /**
     * 获取店内商品列表
     *
     * @param page
     * @param favoritesId
     * @param houseId
     */
    public void getShopList(int page, String favoritesId, String houseId) {
        // Page size is fixed at 20 and the adzone id is a fixed value; the result arrives through
        // onSuccess or onErrorMsg.
        shopListImpl.favoritesItem(page, 20, favoritesId, "109810600296", this);
    }

    /**
     * 获取关键词商品列表
     *
     * @param page
     * @param type
     * @param str
     */
    public void getSearchList(int page, String type, String str) {
        // Uses fixed favorites and adzone ids and sends type as the search keyword; results come
        // back through the same onSuccess callback as getShopList.
        shopListImpl.materialSearch(page, 20, "20112639", "109810600296", type, this);
    }

    /**
     * 跳转到淘宝
     */
    public void openTaoBao(String url, Activity activity) {
        // A null or empty url stops here with a toast, before Uri.parse is reached.
        if (StringUtils.isEmpty(url)) {
            ToastUtil.toast(mContext, "淘宝跳转链接错误");
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // Whether Taobao counts as installed depends only on checkPackage finding the app's
            // data directory.
            boolean isInstall = checkPackage("com.taobao.taobao");
            if (!isInstall) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);// 通过查询，获得所有能打开url的activity的列表。
                if (list != null && list.size() > 0) {// 存在满足上述要求的activity，则打开网页；否则提示未安装
                    // With no Taobao data directory, the link opens in whatever activity the
                    // system resolves for ACTION_VIEW, such as a browser.
                    activity.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "您还未安装淘宝客户端");
                }

            } else {
                // Targets the Taobao browser activity by class name. FLAG_ACTIVITY_NEW_TASK starts
                // it in its own task.
                Intent intent = new Intent();
                intent.setAction("Android.intent.action.VIEW");
                intent.setData(uri);
                intent.setClassName("com.taobao.taobao",
                        "com.taobao.browser.BrowserActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            ToastUtil.toast(mContext, "淘宝跳转链接错误");
        }
    }

    /**
     * 跳转淘宝购物
     *
     * @param bean
     * @param activity
     */
    public void openTaoBao(FavoritesItemBean bean, Activity activity, int type) {
        // uri stays null for any type other than 0 or 1, so those types reach the error toast at
        // the end.
        Uri uri = null;
        switch (type) {
            case 0:
                String s = bean.getCouponShareUrl();

                // Example: if the coupon share URL is empty, type 0 opens the click URL; a
                // non-empty coupon URL always wins.
                uri = Uri.parse(StringUtils.isEmpty(s) ? bean.getClickUrl() : s);
                break;
            case 1:
                String str = bean.getCouponShareUrl();

                // Type 1 differs from type 0 only in falling back to getUrl instead of
                // getClickUrl.
                uri = Uri.parse(StringUtils.isEmpty(str) ? bean.getUrl() : str);
                break;
        }
        // From here, the launch steps are the same as in openTaoBao(String, Activity).
        if (uri != null) {
            boolean isInstall = checkPackage("com.taobao.taobao");
            if (!isInstall) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);// 通过查询，获得所有能打开url的activity的列表。
                if (list != null && list.size() > 0) {// 存在满足上述要求的activity，则打开网页；否则提示未安装
                    activity.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "您还未安装淘宝客户端");
                }

            } else {
                Intent intent = new Intent();
                intent.setAction("Android.intent.action.VIEW");
                intent.setData(uri);
                intent.setClassName("com.taobao.taobao",
                        "com.taobao.browser.BrowserActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            ToastUtil.toast(mContext, "淘宝跳转链接错误");
        }
    }

    /**
     * 获取Banner列表
     *
     * @param positionId
     */
    public void getBannerList(String positionId) {
        // The request is sent whether or not a view is attached; onBannerSuccess or onErrorMsg
        // hides loading again.
        if (mView != null) {
            mView.showLoading();
        }
        shopListImpl.getBanner(this, positionId);
    }

    /**
     * 获取分类
     */
    public void getTypeList() {
        // Same pattern as getBannerList; the result comes back through onTypeSuccess.
        if (mView != null) {
            mView.showLoading();
        }
        shopListImpl.getType(this);
    }

    /**
     * 检查是否安装有淘宝
     *
     * @param packageName
     * @return
     */
    public boolean checkPackage(String packageName) {

        // Builds a path from the package name, for example /data/data/com.taobao.taobao, and
        // returns whether it exists.
        File file = new File("/data/data/" + packageName);

        return file.exists();
    }

    /**
     * Cast to ShopIndexView to reach the banner callback; it runs only while a view is attached.
     */
    @Override
    public void onBannerSuccess(List<ShopBannerBean> list) {
        if (mView != null) {
            mView.hideLoading();
            ((ShopIndexView) mView).onGetBannerSuccess(list);
        }
    }

    @Override
    public void onTypeSuccess(List<ShopTypeBean> list) {
        if (mView != null) {
            mView.hideLoading();
            ((ShopIndexView) mView).onGetTypeSuccess(list);
        }
    }

    /**
     * Passes msg to showMsg and then hides loading; in the fragment, showMsg switches the loading
     * layout to status 2 and toasts non-empty text.
     */
    @Override
    public void onErrorMsg(String code, String msg) {
        if (mView != null) {
            mView.showMsg(msg);
            mView.hideLoading();
        }
    }

    @Override
    public void onSuccess(List<FavoritesItemBean> list, String webUrl) {
        // A non-empty webUrl means authorisation is needed first. The view is asked to get it, and
        // the list is not delivered. Otherwise the list goes to onGetFavoritesItemSuccess.
        if (!StringUtils.isEmpty(webUrl)) {
            if (mView != null) {
                mView.hideLoading();
                mView.onWebGivePermission(webUrl);
            }
        } else {
            if (mView != null) {
                mView.hideLoading();
                ((ShopIndexView) mView).onGetFavoritesItemSuccess(list);
            }
        }

    }

    //生成分享图片
    public void getShortUrl(String picUrl, String title, String price, String shortUrl) {
        // Loading is shown and the request is started only while a view is attached; with no view,
        // nothing is sent.
        if (mView != null) {
            mView.showLoading();
            shopListImpl.getShortUrl(picUrl, title, price, shortUrl, this);
        }
    }

    /**
     * ShopIndexmpl calls this on success with the shortened URL and on failure with the original
     * URL, so share runs once the request ends either way.
     */
    @Override
    public void getShortUrlNext(String picUrl, String title, String price, String shortUrl) {
        if (mView != null) {
            mView.hideLoading();
            mView.share(picUrl, title, price, shortUrl);
        }
    }


    /**
     * Does the same as getShortUrlNext, so the view shares with whichever URL it receives.
     */
    @Override
    public void getShortUrlError(String picUrl, String title, String price, String shortUrl) {
        if (mView != null) {
            mView.hideLoading();
            mView.share(picUrl, title, price, shortUrl);
        }
    }
}
