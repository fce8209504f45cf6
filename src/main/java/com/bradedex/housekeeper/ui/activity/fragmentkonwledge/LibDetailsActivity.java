/*
 * One knowledge item (extra "id"): its title and its content (HTML) in a web view.
 */
package com.bradedex.housekeeper.ui.activity.fragmentkonwledge;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.knowledge.bean.LibDetailsInfo;
import com.bradedex.housekeeper.knowledge.http.KnowledgeClient;
import com.bradedex.housekeeper.knowledge.http.KnowledgeSign;
import com.bradedex.housekeeper.knowledge.view.LibDetailsActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.widget.NavigationView;

public class LibDetailsActivity extends BaseActivity implements LibDetailsActivityView {
    NavigationView titleBar;
    WebView webview;
    TextView checkDetails;
    LoadingLayout loadLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lib_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        String name = getIntent().getStringExtra("name");
        titleBar.setTitle(TextUtils.isEmpty(name) ? getString(R.string.knowledge_title) : name);
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        CommonlyUtils.setLoadConnected(loadLayout, this);
        new KnowledgeSign().init(this);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("id", getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id"));
        KnowledgeClient.call(KnowledgeClient.getApiStores().getKeyId(map, KnowledgeSign.createSign(map)),
                new SubscriberOnNextListener<LibDetailsInfo>() {
                    @Override
                    public void onNext(LibDetailsInfo info) {
                        getDetailsDataOnNext(info);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        loadLayout.setErrorText(msg);
                        loadLayout.setStatus(LoadingLayout.Error);
                    }
                });
    }

    @Override
    public void getDetailsDataOnNext(LibDetailsInfo result) {
        if (result == null) {
            loadLayout.setStatus(LoadingLayout.Empty);
            return;
        }
        loadLayout.setStatus(LoadingLayout.Success);
        checkDetails.setText(result.getTitle());
        webview.loadDataWithBaseURL(null, result.getContent() == null ? "" : result.getContent(), "text/html", "utf-8", null);
    }
}
