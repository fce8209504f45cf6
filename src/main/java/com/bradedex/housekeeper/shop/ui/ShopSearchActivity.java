/*
 * Runs a product search screen: a submitted term is sent to the presenter page by page, and the
 * results fill a two-column grid that supports pull-to-refresh and load-more. The fields page and
 * search hold the current query, so a search, reload, refresh or load more all repeat the same
 * term with the right page number. Results come back through onGetFavoritesItemSuccess, which
 * replaces the list on page 1 and appends on later pages, and errors come back through showMsg.
 * The adapter's share and coupon callbacks go to the presenter, and the share window's pick saves
 * the image before handing it to ShareUtil.
 */
package com.bradedex.housekeeper.shop.ui;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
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
import com.bradedex.housekeeper.shop.weight.FullTitleView;
import com.bradedex.housekeeper.shop.weight.ShopShareMethodWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopSearchActivity extends BaseActivity<ShopIndexView, ShopIndexPresenter> implements ShopIndexView, OnLoadMoreListener, OnRefreshListener, LoadingLayout.OnReloadListener, ShopListAdapter.ShareListener, CallPhoneDialog.onCallPhoneListener {

    @BindView(R.id.full_screen_title)
    FullTitleView full_screen_title;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.loadinglayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smart_view)
    SmartRefreshLayout scrollView;
    @BindView(R.id.listview)
    RecyclerView listView;

    /**
     * Page index sent with every search request; it is reset to 1 by a new search or refresh and
     * incremented by load more, and onGetFavoritesItemSuccess compares it to 1 to choose between
     * replace and append.
     */
    private int page = 1;
    private ShopListAdapter adapter = null;
    /**
     * Shared with the adapter, so results are changed in place here and shown after
     * notifyDataSetChanged.
     */
    private List<FavoritesItemBean> list = new ArrayList<>();
    /**
     * search holds the last submitted term, so reload, refresh and load more repeat that query
     * even if the edit text has since changed; webUrl is kept for onSure.
     */
    private String search, webUrl;
    private ShopShareMethodWindow shareMethodWindow;
    private CallPhoneDialog callDialog;

    @Override
    public ShopIndexPresenter initPresenter() {
        return new ShopIndexPresenter(this);
    }

    @Override
    protected void initView() {
        initFullScreen();
        loadingLayout.setStatus(0);
        scrollView.setOnRefreshListener(this);
        scrollView.setEnableRefresh(true);
        //加载更多
        scrollView.setOnLoadMoreListener(this);
        //重新加载
        loadingLayout.setOnReloadListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        listView.setLayoutManager(manager);
        adapter = new ShopListAdapter(this, list);
        adapter.setShareListener(this);
        listView.setAdapter(adapter);

    }

    @Override
    @OnClick({R.id.iv_search, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                edit.setText("");
                // Clearing search too means a later refresh or load more runs with an empty term,
                // not the old one.
                search = "";
                break;
            case R.id.iv_search:
                search = edit.getText().toString().trim();
                // A new search restarts at page 1 so its results replace the old list.
                page = 1;
                presenter.getSearchList(page, search, "");
                loadingLayout.setStatus(4);
                break;
        }
    }

    @Override
    public void onWebGivePermission(String url) {
        webUrl = url;
        callDialog = new CallPhoneDialog(this, this,"");
        callDialog.show();
        callDialog.setTitle("确认授权");
        callDialog.setContent("您需要授权淘宝获取商品信息");
    }

    @Override
    public void share(String shareTitle, String shareContent, String shareUrl, String sharePicUrl) {
        shareMethodWindow = new ShopShareMethodWindow(this, shareTitle, shareContent, shareUrl, sharePicUrl);
        shareMethodWindow.setListener((type, b) -> {
            // mkdirs below also creates any missing parent folders.
            String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/shop/photo" + File.separator;
            File photoFile = new File(photoPath);
            if (!photoFile.exists()) {
                photoFile.mkdirs();
            }
            // A timestamp name gives each share its own file instead of overwriting the previous
            // image.
            File imageFile = new File(photoFile, System.currentTimeMillis() + ".jpg");
            //保存图片
            UiUtils.saveBitmapFile(b, imageFile.getAbsolutePath());

            // "1" and "4" pass the bitmap itself, "2" and "3" pass the path of the file just
            // saved; any other value only saves the image.
            switch (type) {
                case "1":
                    ShareUtil.shareToWeChat(ShopSearchActivity.this, 3, b);
                    break;
                case "2":
                    ShareUtil.shareToQQ(ShopSearchActivity.this, 2, imageFile.getAbsolutePath());
                    break;
                case "3":
                    ShareUtil.shareToQQ(ShopSearchActivity.this, 1, imageFile.getAbsolutePath());
                    break;
                case "4":
                    ShareUtil.shareToWeChat(ShopSearchActivity.this, 4, b);
                    break;
            }
        });
        shareMethodWindow.showPopWindow(loadingLayout);
    }

    @Override
    public void onSure(String content) {
        Intent intent = new Intent(this, WebShopActivity.class);
        intent.putExtra("url", webUrl);
        startActivity(intent);
    }

    /**
     * 设置透明沉浸式状态栏
     */
    private void initFullScreen() {
        ImmersionBar.with(this).init();
        ImmersionBar.showStatusBar(getWindow());
        // Pushes the title down by the status bar height so it is not drawn under the status bar.
        full_screen_title.setTitleMarginTop(ImmersionBar.getStatusBarHeight(this));
        full_screen_title.setOnTitleBackListener(new FullTitleView.OnTitleBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    public void onShare(int position) {
        String url;
        FavoritesItemBean itemBean = list.get(position);
        // Prefers the coupon share URL when it is non-empty, else falls back to the item URL.
        if (!TextUtils.isEmpty(itemBean.getCouponShareUrl())) {
            url = itemBean.getCouponShareUrl();
        } else {
            url = itemBean.getUrl();
        }
        presenter.getShortUrl(itemBean.getPictUrl(), itemBean.getTitle(), itemBean.getReservePrice(), url);
    }

    @Override
    public void onGetCard(int pos) {
        presenter.openTaoBao(list.get(pos), this, 1);
    }

    @Override
    public void onReload(View v) {
        // Retries the current page and term rather than starting over.
        presenter.getSearchList(page, search, "");
        loadingLayout.setStatus(4);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getSearchList(page, search, "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the result handler sees the new page number
        // and appends.
        page++;
        presenter.getSearchList(page, search, "");
    }

    @Override
    public void showMsg(String errMsg) {
        // Both indicators are stopped because either refresh or load more may have started the
        // failed request; an empty message gives no toast.
        loadingLayout.setStatus(2);
        scrollView.finishRefresh();
        scrollView.finishLoadMore();
        if (!StringUtils.isEmpty(errMsg)) {
            ToastUtil.toast(this, errMsg);
        }
    }

    @Override
    public void onGetBannerSuccess(List<ShopBannerBean> list) {

    }

    @Override
    public void onGetTypeSuccess(List<ShopTypeBean> list) {

    }

    @Override
    public void onGetFavoritesItemSuccess(List<FavoritesItemBean> list) {
        // Example: page 1 clears the list and loads 10 items; load more sets page to 2, and 8 more
        // are appended, giving 18.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        loadingLayout.setStatus(0);
        // Only an empty first page gets status 1; an empty later page keeps the earlier items with
        // status 0.
        if (page == 1 && (this.list == null || this.list.size() == 0)) {
            loadingLayout.setStatus(1);
        }
        adapter.notifyDataSetChanged();
        // Both are finished since either gesture may have triggered this result.
        scrollView.finishRefresh();
        scrollView.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_serach;
    }
}
