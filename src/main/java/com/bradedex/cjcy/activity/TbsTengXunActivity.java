/*
 * The attachment screen of the takeover module (opened with the file's "fileUrl", and "down" to
 * download it): the file name as the title and the file's icon; with down it fetches the file into
 * the Downloads folder. The in-app document reader of the original SDK is not part of this build.
 */
package com.bradedex.cjcy.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.utils.DownloadUtil;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

import java.io.File;

import www.bradedex.com.library.widget.NavigationView;

public class TbsTengXunActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {
    ImageView ivTbs;
    NavigationView titleBar;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_tbs_teng_xun;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("fileUrl");
        titleBar.setTitle(url == null ? "" : url.substring(url.lastIndexOf('/') + 1));
        titleBar.setOnNavigationCallback(this);
        if (getIntent().getBooleanExtra("down", false) && url != null) {
            String full = url.contains("http") ? url : NetUrlUtils.BASE_URL + url;
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            DownloadUtil.get().download(full, dir, "HouseKeeper", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    runOnUiThread(() -> ToastUtil.toast(TbsTengXunActivity.this, "下载成功"));
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    runOnUiThread(() -> ToastUtil.toast(TbsTengXunActivity.this, "下载失败"));
                }
            });
        }
    }

    @Override
    protected void initializationData() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
