/*
 * Shows one favorites collection as a two-column product grid with paged loading, using
 * ShopIndexPresenter for data, Taobao links and sharing. initView reads favoritesId and house_id
 * from the arguments and loads page 1; load-more increments page and appends results to list,
 * which the adapter shares. If the service returns an authorisation URL, a dialog leads to
 * WebShopActivity, and a result code of -1 from there reloads page 1. Sharing first shortens the
 * product link, then opens a share window that saves the rendered bitmap and sends it to WeChat or
 * QQ.
 */
package com.bradedex.housekeeper.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.shop.adapter.ShopListAdapter;
import com.bradedex.housekeeper.shop.bean.FavoritesItemBean;
import com.bradedex.housekeeper.shop.bean.ShopBannerBean;
import com.bradedex.housekeeper.shop.bean.ShopTypeBean;
import com.bradedex.housekeeper.shop.presenter.ShopIndexPresenter;
import com.bradedex.housekeeper.shop.toast.CallPhoneDialog;
import com.bradedex.housekeeper.shop.utils.ShareUtil;
import com.bradedex.housekeeper.shop.view.ShopIndexView;
import com.bradedex.housekeeper.shop.weight.ShopShareMethodWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JXShopFragment extends BaseFragmentV4<ShopIndexView, ShopIndexPresenter> implements ShopIndexView,
        OnLoadMoreListener, OnRefreshListener, LoadingLayout.OnReloadListener, ShopListAdapter.ShareListener, CallPhoneDialog.onCallPhoneListener {
    @BindView(R.id.loadinglayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_view)
    SmartRefreshLayout scrollView;
    @BindView(R.id.listview)
    RecyclerView listView;
    /**
     * Page index starting at 1 for getShopList; reset to 1 by refresh and getData, and incremented
     * by load-more.
     */
    private int page = 1;
    private ShopListAdapter adapter = null;
    private String favoritesId;
    private String house_id;
    private ShopShareMethodWindow shareMethodWindow;
    /**
     * Authorisation URL from the latest onWebGivePermission; onSure opens it.
     */
    private String webUrl;

    /**
     * The same instance the adapter renders, so it is changed only in place, followed by
     * notifyDataSetChanged.
     */
    private List<FavoritesItemBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jx_shop;
    }

    @Override
    public ShopIndexPresenter initPresenter() {
        return new ShopIndexPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments must be non-null, so the fragment has to be created with a bundle holding
        // these keys.
        favoritesId = getArguments().getString("favoritesId");
        house_id = getArguments().getString("house_id");
        scrollView.setOnRefreshListener(this);
        // Pull-to-refresh is disabled here while load-more stays enabled.
        scrollView.setEnableRefresh(false);
        scrollView.setOnLoadMoreListener(this);
        loadingLayout.setOnReloadListener(this);
        // Two columns: list positions 0 and 1 share the first row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        listView.setLayoutManager(manager);

        adapter = new ShopListAdapter(getActivity(), list);
        adapter.setShareListener(this);
        listView.setAdapter(adapter);
        presenter.getShopList(page, favoritesId, house_id);
        loadingLayout.setStatus(4);

    }

    //刷新数据
    public void getData() {
        // Resets to page 1 and requests it again; onActivityResult calls this after authorisation.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getShopList(page, favoritesId, house_id);
    }

    @Override
    public void onShare(int position) {
        FavoritesItemBean bean = list.get(position);
        // Prefers the coupon share link and falls back to the click link, the same choice
        // openTaoBao makes for type 0.
        String url = !TextUtils.isEmpty(bean.getCouponShareUrl()) ? bean.getCouponShareUrl() : bean.getClickUrl();
        presenter.getShortUrl(bean.getPictUrl(), bean.getTitle(), bean.getReservePrice(), url);

    }

    @Override
    public void onWebGivePermission(String webUrl) {
        this.webUrl = webUrl;
        // A new dialog is built for each authorisation request; its onSure callback returns to
        // this fragment.
        callDialog = new CallPhoneDialog(getActivity(), this, "");
        callDialog.show();
        callDialog.setTitle("确认授权");
        callDialog.setContent("您需要授权淘宝获取商品信息");
    }

    private CallPhoneDialog callDialog;

    @Override
    public void share(String picUrl, String title, String price, String shortUrl) {
        shareMethodWindow = new ShopShareMethodWindow(getActivity(), picUrl, title, price, shortUrl);
        shareMethodWindow.setListener(new ShopShareMethodWindow.OnMethodSelectedListener() {
            @Override
            public void method(String type, Bitmap bitmap) {

                // Images go into a shop/photo folder on external storage; mkdirs creates it on
                // first use.
                String SDPATH = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "/shop/photo"
                        + File.separator;

                File filePath = new File(SDPATH);
                if (!filePath.exists()) {
                    filePath.mkdirs();

                }
                // Named after the current time in milliseconds, so each share writes a new file.
                File file = new File(filePath, System.currentTimeMillis() + ".jpg");
                UiUtils.saveBitmapFile(bitmap, file.getAbsolutePath());
                // Types 1 and 4 send the bitmap to WeChat with different scene values; 2 and 3
                // send the saved file path to QQ. Any other type only saves the file.
                switch (type) {
                    case "1":
                        ShareUtil.shareToWeChat(getActivity(), 3, bitmap);
                        break;
                    case "2":
                        ShareUtil.shareToQQ(getActivity(), 2, file.getAbsolutePath());

                        break;
                    case "3":
                        ShareUtil.shareToQQ(getActivity(), 1, file.getAbsolutePath());

                        break;
                    case "4":
                        ShareUtil.shareToWeChat(getActivity(), 4, bitmap);
                        break;
                }
            }
        });
        // The popup is anchored to loadingLayout.
        shareMethodWindow.showPopWindow(loadingLayout);
    }

    @Override
    public void onGetBannerSuccess(List<ShopBannerBean> list) {

    }

    @Override
    public void onGetTypeSuccess(List<ShopTypeBean> list) {

    }

    @Override
    public void onSure(String content) {
        Intent intent = new Intent(getActivity(), WebShopActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("title", "授权");
        // Uses request code 0; onActivityResult reloads when the result code is -1.
        startActivityForResult(intent, 0);

    }

    @Override
    public void onGetCard(int position) {
        // Type 0 opens the coupon share link, or the click link when that is empty.
        presenter.openTaoBao(list.get(position), getActivity(), 0);
    }

    @Override
    public void onReload(View view) {
        // Requests the current page again, not page 1.
        loadingLayout.setStatus(0);
        presenter.getShopList(page, favoritesId, house_id);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Ends the refresh animation after 1000 ms without waiting for the response. The list is
        // cleared first, so page 1 is not appended to old items.
        scrollView.finishRefresh(1000);
        list.clear();
        page = 1;
        presenter.getShopList(page, favoritesId, house_id);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is incremented before the request, so the next call asks for the following page.
        scrollView.finishLoadMore(1000);
        page++;
        presenter.getShopList(page, favoritesId, house_id);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showMsg(String msg) {
        // Every message, empty or not, switches the layout to status 2; only non-empty text is
        // toasted.
        loadingLayout.setStatus(2);
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.toast(getActivity(), msg);
        }

    }

    @Override
    public void onGetFavoritesItemSuccess(List<FavoritesItemBean> ll) {
        // New items are appended; null or empty input adds nothing.
        if (ll != null && ll.size() > 0) {
            list.addAll(ll);
        }
        loadingLayout.setStatus(0);
        // Example: if page 1 comes back empty while list is empty, status becomes 1. An empty
        // later page leaves the grid as it is.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                loadingLayout.setStatus(1);
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_OK is the result WebShopActivity must set for a reload.
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }
}
