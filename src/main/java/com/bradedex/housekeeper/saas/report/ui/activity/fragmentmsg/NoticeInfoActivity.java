/*
 * A notice of the report system's messages (opened from its row on the messages' notice page,
 * NewsFragment, with the message under "msg"): its title and time over its content, drawn as the
 * HTML it is. Written from NoticeInfoActivity_ViewBinding and its opener's extra.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.webkit.WebView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.MsgBean;
import com.bradedex.housekeeper.saas.report.view.NoticeInfoActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.bradedex.com.library.widget.NavigationView;

public class NoticeInfoActivity extends BaseActivity implements NoticeInfoActivityView, NavigationView.OnNacigationTitleCallback {

    NavigationView title;
    TextView noticeTitle;
    TextView noticeTime;
    WebView webview;
    LoadingLayout loadLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_info;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        title.setTitle("公告详情");
        title.setOnNavigationCallback(this);
        MsgBean.ListObjBean msg = (MsgBean.ListObjBean) getIntent().getSerializableExtra("msg");
        if (msg == null) {
            loadLayout.setStatus(LoadingLayout.Empty);
            return;
        }
        noticeTitle.setText(msg.getTitle());
        noticeTime.setText(msg.getCreateTime());
        webview.loadDataWithBaseURL(null, msg.getContent(), "text/html", "utf-8", null);
        loadLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
