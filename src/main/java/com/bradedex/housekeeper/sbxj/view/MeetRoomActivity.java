/*
 * Meeting-room web page (its binding is in the tree, no screen opens it): shows the page given
 * in the "url" extra in the DWebView.
 */
package com.bradedex.housekeeper.sbxj.view;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;

import butterknife.BindView;
import wendu.dsbridge.DWebView;

public class MeetRoomActivity extends BaseActivity {
    @BindView(R.id.meet_room_webview)
    DWebView dWebView;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_meet_room;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            dWebView.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void handleNet() {
    }
}
