/*
 * Searches owners in the signed-in user's project and shows them in a paged list, from which the
 * user can call an owner or save the owner to the phone's contacts. The search button and a
 * pull-down both go through doRefresh, which resets page to 1. A pull-up goes through doLoadMore,
 * which keeps the current page. Both call doSearch, which builds the request map and passes it to
 * the presenter. Results arrive in onOwnerInfoDetailList, which replaces or appends the adapter
 * data according to isRefresh. Tapping a row's call icon opens a popup through callPhone, and its
 * two buttons either start a call or run addContact.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.new_see;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;
import com.bradedex.housekeeper.housemanger.present.new_see.OwnerInfoSearchPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.new_see.adapter.OwnerSearchAdapter;
import com.bradedex.housekeeper.housemanger.view.new_see.OwnerInfoSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.CustomPopWindows;

/**
 * 业主搜索
 */
public class OwnerSearchActivity extends BaseActivity<OwnerInfoSearchView, OwnerInfoSearchPresent> implements OwnerInfoSearchView, OnRefreshListener, OnLoadMoreListener {
    LinearLayout rootView;
    EditText etSearch;
    TextView tvProject;
    LinearLayout titleContainer;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    OwnerSearchAdapter searchAdapter;
    CustomPopWindows callPhoneWindows;
    /**
     * Request code sent with the contacts permission request from the popup's save-contact button.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * When true, the next result replaces the list; when false, it is appended.
     * onOwnerInfoDetailList clears it after each result, so only doRefresh sets it back to true.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * One-based page number sent in doSearch. It is reset to 1 on refresh and advanced only after
     * a non-empty result, so after page 1 returns rows, a load-more asks for page 2.
     */
    private int page = 1;

    @Override
    public OwnerInfoSearchPresent initPresenter() {
        return new OwnerInfoSearchPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_owner_search;
    }

    @Override
    protected void initView() {
        setTitle("业主详细信息");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        rootView = (LinearLayout) findViewById(R.id.rootView);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvProject = (TextView) findViewById(R.id.tv_project);
        titleContainer = (LinearLayout) findViewById(R.id.title_container);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        // Taps on a row's phone icon come back here with that row's owner name and phone.
        searchAdapter = new OwnerSearchAdapter(this);
        searchAdapter.setOnPhoneClickListener(new OwnerSearchAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(String name, String phone) {
                callPhone(name, phone);
            }
        });
        recyclerView.setAdapter(searchAdapter);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
                doRefresh();
            }
        });
        // Both gestures start disabled, so only the search button can run the first query.
        // onOwnerInfoDetailList enables them once a result has rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Shows the user's current organisation name; doSearch sends the same user's organisation
        // id as projectNo.
        tvProject.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();//获取显示的第一个item
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        isRefresh = true;
    }

    //拨打电话
    private void callPhone(String name, String phone) {
        // An empty phone number stops here, before any permission check or popup.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "电话号码为空");
            return;
        }
        //6.0以上版本需要权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(this, "请打开电话权限");
        } else {
            // Each tap builds a fresh popup and stores it in callPhoneWindows, so addContact and
            // the call button dismiss the most recent one.
            callPhoneWindows = new CustomPopWindows(this);
            callPhoneWindows.setContentView(View.inflate(this, R.layout.dialogwindows, null));
            View contentView = callPhoneWindows.getContentView();
            TextView tvPhone = contentView.findViewById(R.id.tv_phone);
            TextView tvContract = contentView.findViewById(R.id.tv_contract);
            callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show(OwnerSearchActivity.this, "电话号码为空");
                        return;
                    }
                    //android6.0之后需要动态申请电话权限；
                    String phoneNumber = "tel:" + phone;
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
                    // The permission is checked again at tap time because it can change while the
                    // popup is open. If it is missing, the method returns silently and the popup
                    // stays up.
                    if (ActivityCompat.checkSelfPermission(OwnerSearchActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                    callPhoneWindows.dismiss();
                }
            });
            tvContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving needs both a name and a phone number; if either is empty, the same
                    // toast is shown.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                        ToastUtils.show(OwnerSearchActivity.this, "名字为空");
                        return;
                    }
                    // The runtime check only applies from API 23 on; older devices go straight to
                    // addContact. When a request is issued, this tap ends without saving, and the
                    // user has to tap again after granting.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS},
                                    REQUEST_CODE_ASK_PERMISSIONS);
                            return;
                        }
                    }
                    addContact(name, phone);
                }
            });
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    /**
     * Reads the search text as typed, so an empty box is sent as an empty searchInfo.
     */
    private void doSearch() {
        String searchInfo = etSearch.getText().toString();
        // A TreeMap iterates its keys in alphabetical order: pageInfoVo, projectNo, searchInfo,
        // token.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectNo", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("pageInfoVo", CommonlyUtils.pageInfo(page));
        map.put("token", AppKeyConfig.getBuildingKey(this));
        map.put("searchInfo", searchInfo);
        presenter.getCheckList(map);
    }

    @Override
    public void onOwnerInfoDetailList(List<OwnerInfoDetailBean.OwnerListBean> dataList) {

        // A non-empty page advances page and enables both gestures. For example, a refresh that
        // returns 10 rows moves page from 1 to 2. An empty load-more changes nothing here, because
        // the else branch only runs on a refresh.
        if (dataList != null && dataList.size() > 0) {
            page++;
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        } else if (isRefresh) {
            // An empty refresh turns both gestures off again, leaving the search button as the
            // only way to query.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
        if (isRefresh) {//如果是刷新
            // setData with a null or empty list leaves the adapter empty.
            searchAdapter.setData(dataList);
        } else {//如果是上拉加载
            searchAdapter.appendData(dataList);
        }
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Resetting the flags here means any later result is appended unless doRefresh runs first.
        isRefresh = false;
        isLoadMore = false;
    }

    /**
     * 添加数据到通讯录
     *
     * @param name
     * @param phone
     */
    public void addContact(String name, String phone) {
        // One ContentValues object is reused for every insert; it is cleared before each data row
        // so no column carries over.
        ContentValues values = new ContentValues();
        //首先向RawContacts.CONTENT_URI执行一个空值插入
        //目的是获取系统返回的rawContactId
        Uri rawContactUri = getContentResolver().insert(RawContacts.CONTENT_URI, values);

        // parseId reads the numeric id at the end of the URI returned by the insert.
        long rawContactId = ContentUris.parseId(rawContactUri);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        //内容类型
        values.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        // Only GIVEN_NAME is set, so the whole owner name is stored as the given name.
        values.put(StructuredName.GIVEN_NAME, name);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        //添加联系人电话
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        values.put(Phone.NUMBER, phone);
        values.put(Phone.TYPE, Phone.TYPE_MOBILE);//手机号
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        //添加Email
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
        values.put(Email.DATA, "");
        values.put(Email.TYPE, Email.TYPE_WORK);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        // The toast is shown after the three data inserts; their returned URIs are not checked.
        Toast.makeText(this, "联系人数据添加成功", Toast.LENGTH_SHORT).show();
        // The popup exists whenever this method was reached from callPhone's button.
        if (null != callPhoneWindows) {
            callPhoneWindows.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Loading display is delegated to the dialog provided by BaseActivity.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        doLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        doRefresh();
    }

    private void doRefresh() {
        // page is reset before doSearch so a refresh always requests the first page.
        isRefresh = true;
        isLoadMore = false;
        page = 1;
        doSearch();
    }

    private void doLoadMore() {
        // page is not changed here, because onOwnerInfoDetailList already moved it to the next
        // page after the last non-empty result.
        isRefresh = false;
        isLoadMore = true;
        doSearch();
    }
}
