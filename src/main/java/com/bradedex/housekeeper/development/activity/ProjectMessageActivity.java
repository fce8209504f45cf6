/*
 * Lists the user's project push messages with paged loading. Opening one marks it through pushEdit
 * and then goes to the matching agent or home screen. Every resume reloads page 1 through
 * pushList, and load-more asks for later pages. pushRecordList replaces or appends the list
 * depending on pageNum. The request map is built in initView with the userId from the stored
 * "workBench" login, then reused with new paging values on each call.
 */
package com.bradedex.housekeeper.development.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.adapter.ProjectMessageAdapter;
import com.bradedex.housekeeper.development.entity.MessageEntity;
import com.bradedex.housekeeper.development.iview.MessageView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.MessagePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import www.bradedex.com.library.utils.PreferencesUtils;

public class ProjectMessageActivity extends BaseActivity<MessageView,MessagePresenter> implements MessageView {

    @BindView(R.id.rv)
    RecyclerView rv;
    private ProjectMessageAdapter projectMessageAdapter;
    /**
     * Page size, sent as "pageSize" and used with pageNum to decide when paging is finished.
     */
    private final int pageSize = 10;
    private int pageNum = 1;
    /**
     * Despite its name, this holds the total record count from the response's page info, not a
     * page count.
     */
    private int totalPage = 0;
    /**
     * Shared request parameters. userId is put in once, while pageSize and pageNum are overwritten
     * before every pushList call.
     */
    private Map<String, String> map ;
    /**
     * The tapped message's type and check flag, saved before pushEdit. pushRecordEdit then reads
     * them to choose where to go, so a later tap overwrites them.
     */
    private int pushType = 0;
    private int isChecked = 0;
    /**
     * True while a load-more pushList request is waiting for its answer.
     */
    private boolean loadingMore = false;

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_reback_white);
        setTitleBarBgColor(R.color.them_jk_red);
        setTitle("项目拓展消息提醒");
        setTitleColor(ContextCompat.getColor(this,R.color.white));
        hindTitleLine();
        projectMessageAdapter = new ProjectMessageAdapter(new ArrayList<>());
        projectMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the ll_message child marks the message. The pushId comes from the
                // adapter row at that position.
                if(view.getId() == R.id.ll_message){
                    Map<String, String> map = new HashMap<>();
                    map.put("pushId",projectMessageAdapter.getData().get(position).getId());
                    Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
                    pushType = projectMessageAdapter.getData().get(position).getType();
                    isChecked = projectMessageAdapter.getData().get(position).getIsCheck();
                    presenter.pushEdit(requestBodyMap);
                }
            }
        });
        projectMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The 500 ms delay runs the page check after the load-more footer appears, rather
                // than inside the scroll callback.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with a total of 25 and page size 10, page 1 gives 10 < 25, so
                        // page 2 loads. Page 2 gives 20 < 25, so page 3 loads. Page 3 gives 30 >=
                        // 25, so loading ends.
                        if (pageNum * pageSize >= totalPage) {
                            projectMessageAdapter.loadMoreEnd();
                        } else {
                            pageNum = pageNum + 1;
                            loadingMore = true;
                            map.put("pageSize", String.valueOf(pageSize));
                            map.put("pageNum", String.valueOf(pageNum));
                            Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
                            presenter.pushList(requestBodyMap);
                        }
                    }
                },500);

            }
        }, rv);
        // Turns load-more off when the first page doesn't fill the screen.
        projectMessageAdapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(projectMessageAdapter);
        // Parses the login saved under "workBench". The userId it holds is sent with every list
        // request.
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this,"workBench"), LoginInfo.class);
        map = new HashMap<>();
        map.put("userId",String.valueOf(loginInfo.getUserId()));
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_message;
    }

    /**
     * Going back to page 1 on every resume makes pushRecordList replace the list. Messages marked
     * on other screens then show their new state.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        loadingMore = false;
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        presenter.pushList(requestBodyMap);
    }


    @Override
    public void pushRecordList(HttpResult<List<MessageEntity>> result) {
        if (result.getErrcode() == 200){
            loadingMore = false;
            // Saves the total record count that the load-more check compares with pageNum *
            // pageSize.
            totalPage = result.getPageInfo().getTotal();
            // Page 1 replaces the data, and later pages are appended. A non-200 code on a
            // load-more restores pageNum and shows the retry footer.
            if (pageNum == 1){
                projectMessageAdapter.setNewData(result.getData());
            }else{
                projectMessageAdapter.addData(result.getData());
            }
            projectMessageAdapter.loadMoreComplete();
        } else {
            failLoadMore();
        }
    }

    @Override
    public void onError(String errcode, String errMsg) {
        ShowToast.showToast(this,errMsg);
        failLoadMore();
    }

    private void failLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            pageNum = pageNum - 1;
            projectMessageAdapter.loadMoreFail();
        }
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void pushRecordSelectById(HttpResult<MessageEntity> result) {

    }

    @Override
    public void pushRecordEdit(HttpResult result) {
        if (result.getErrcode()==200){
            // Type 0 only marks the message. Types 1 to 3 open the home, principal-agent or
            // commissioner-agent screen. An unchecked message (0) opens it through invoke with 2,
            // and a checked one opens it with a plain intent.
            switch (pushType){
                case 0:
                    break;
                case 1:
                    if (isChecked ==0){
                        DevelopmentHomeActivity.invoke(this,2);
                    }else{
                        startActivity(new Intent(this,DevelopmentHomeActivity.class));
                    }
                    break;
                case 2:
                    if (isChecked ==0){
                        PrincipalProjectAgentActivity.invoke(this,2);
                    }else{
                        startActivity(new Intent(this,PrincipalProjectAgentActivity.class));
                    }
                    break;
                case 3:
                    if (isChecked ==0){
                        CommissionerProjectAgentActivity.invoke(this,2);
                    }else{
                        startActivity(new Intent(this,CommissionerProjectAgentActivity.class));
                    }
                    break;
            }
        }
    }

    @Override
    public void messageNum(HttpResult<Integer> result) {

    }

    @Override
    public void getAuthority(List<String> result) {

    }
}
