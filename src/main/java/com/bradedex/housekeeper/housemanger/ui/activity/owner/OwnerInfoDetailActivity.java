/*
 * Shows one building's owners as a paged list and lets the user call an owner or save them as a
 * phone contact. initView wires the views, adapter and listeners. onResume clears the shared list,
 * blocks list touches and requests page 1 through getMap. The presenter hands each page to
 * onOwnerInfoDetailList, which appends it, sets the loading status and re-enables touches.
 * Refresh, search and reload empty the list before requesting, because results are only ever
 * appended; load-more raises the page number first.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.owner;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;
import com.bradedex.housekeeper.housemanger.present.key.OwnerInfoDetailPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.OwnerInfoDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.CustomPopWindows;

public class OwnerInfoDetailActivity extends BaseActivity<OwnerInfoDetailView, OwnerInfoDetailPresent>
        implements OwnerInfoDetailView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener,
        OnRefreshListener, OnLoadMoreListener {

    private RecyclerView rv_wifi_list;
    private SmartRefreshLayout smart_layout;
    private LoadingLayout loadLayout;
    /**
     * Renders the exact list instance below, so changing that list and calling
     * notifyDataSetChanged is how the rows are updated.
     */
    BaseQuickAdapter<OwnerInfoDetailBean.OwnerListBean, BaseViewHolder> adapter;
    List<OwnerInfoDetailBean.OwnerListBean> list = new ArrayList<>();
    /**
     * One-based page number handed to CommonlyUtils.pageInfo. It is reset to 1 on resume, refresh
     * and search, and increased by load-more.
     */
    private int page = 1;
    private String projectId;
    private LinearLayout rootView;
    /**
     * A new popup is built on every tap of a row's phone icon. The field keeps the latest one so
     * the dial handler and addContact can dismiss it.
     */
    private CustomPopWindows callPhoneWindows;

    private TextView tv_dialog_phone, tv_dialog_contract;
    /**
     * Request code attached to the contacts permission request in the row popup.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private UserInfo userInfo;
    private EditText etSearch;
    private TextView tvProject;
    /**
     * Search text sent as searchInfo. It is empty until a search runs and stays set afterwards, so
     * refresh and load-more pages keep matching the same search.
     */
    private String keywords = "";
    /**
     * Building identifier taken from the "id" extra and sent as buildNo on every request.
     */
    private String id_2;

    @Override
    public OwnerInfoDetailPresent initPresenter() {
        return new OwnerInfoDetailPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_owner_info_detail;
    }

    @Override
    protected void initView() {
        this.setTitle("业主详细信息");
        this.showBackwardViewIco(R.drawable.icon_housing_manager_back);
        String projectName = getIntent().getStringExtra("projectName");
        id_2 = getIntent().getStringExtra("id");
        Log.e("id", id_2);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_wifi_list = (RecyclerView) findViewById(R.id.rv_list);
        rootView = (LinearLayout) findViewById(R.id.rootView);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvProject = (TextView) findViewById(R.id.tv_project);
        tvProject.setText(projectName);
        // 4: loading
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        smart_layout.autoLoadMore();
        rv_wifi_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        // Search restarts paging: it stores the typed keywords, clears the list and asks for page
        // 1, so matches replace the previous rows instead of being added after them.
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keywords = etSearch.getText().toString();
                hideKeyBoard();
                page = 1;
                list.clear();
                getMap(page);
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is read again on every resume, so projectId follows the current login.
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftProjectId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftProjectId) ? userInfo.getLeftOrgId() : leftProjectId;
        // block touches on the list until data has arrived
        rv_wifi_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Resume always reloads from page 1 with an empty list. Without the clear, coming back
        // from another screen would append a second copy of page 1.
        page = 1;
        list.clear();
        getMap(page);
    }

    /**
     * Builds the request parameters for one page and passes them to the presenter; the reply
     * arrives in onOwnerInfoDetailList. TreeMap keeps the keys in sorted order: buildNo,
     * pageInfoVo, searchInfo, token. Callers asking for page 1 must clear the list first, because
     * results are appended.
     */
    public void getMap(int pages) {
        SortedMap<String, String> maps = new TreeMap<>();
        maps.put("buildNo", id_2);
        maps.put("token", AppKeyConfig.getBuildingKey(this));
        maps.put("pageInfoVo", CommonlyUtils.pageInfo(pages));
        maps.put("searchInfo", keywords);
        presenter.getCheckList(maps);
    }

    public void initAdapter() {
        adapter = new BaseQuickAdapter<OwnerInfoDetailBean.OwnerListBean, BaseViewHolder>(R.layout.item_owner_detail_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, final OwnerInfoDetailBean.OwnerListBean item) {
                TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
                TextView tv_building = (TextView) helper.itemView.findViewById(R.id.tv_building);
                TextView tv_phone = (TextView) helper.itemView.findViewById(R.id.tv_phone);
                ImageView ivPhone = (ImageView) helper.itemView.findViewById(R.id.iv_phone);
                tv_building.setText(TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName());
                tv_name.setText(TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName());
                tv_phone.setText(!TextUtils.isEmpty(item.getOwnerPhone()) ? item.getOwnerPhone() : "");

                ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a phone number, neither calling nor saving a contact can work,
                        // so no popup is shown.
                        if (TextUtils.isEmpty(item.getOwnerPhone())) {
                            ToastUtils.show(OwnerInfoDetailActivity.this, "电话号码为空");
                            return;
                        }
                        // Only checks the call permission. When it is missing, the user is told to
                        // enable it and no request is made.
                        if (ContextCompat.checkSelfPermission(OwnerInfoDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.show(OwnerInfoDetailActivity.this, "请打开电话权限");
                        } else {
                            callPhoneWindows = new CustomPopWindows(OwnerInfoDetailActivity.this);
                            // The popup layout offers two actions, dial and save as contact, each
                            // wired below to this row's item.
                            callPhoneWindows.setContentView(View.inflate(OwnerInfoDetailActivity.this, R.layout.dialogwindows, null));
                            View mPopView = callPhoneWindows.getContentView();
                            tv_dialog_phone = (TextView) mPopView.findViewById(R.id.tv_phone);
                            tv_dialog_contract = (TextView) mPopView.findViewById(R.id.tv_contract);
                            callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            tv_dialog_phone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (TextUtils.isEmpty(item.getOwnerPhone())) {
                                        ToastUtils.show(OwnerInfoDetailActivity.this, "电话号码为空");
                                        return;
                                    }
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer. The permission is checked again because it may have
                                    // been revoked while the popup was open.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getOwnerPhone()));
                                    if (ActivityCompat.checkSelfPermission(OwnerInfoDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(intent);
                                    callPhoneWindows.dismiss();
                                }
                            });
                            tv_dialog_contract.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Saving needs both a name and a phone; if either is empty, a
                                    // name-empty toast is shown instead.
                                    if (!TextUtils.isEmpty(item.getOwnerName()) && !TextUtils.isEmpty(item.getOwnerPhone())) {
                                        // Runtime permission checks exist only from API 23. Below
                                        // that, the code goes straight to addContact.
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            if (checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                                requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS}, REQUEST_CODE_ASK_PERMISSIONS);
                                                return;
                                            }
                                        }
                                        addContact(item.getOwnerName(), item.getOwnerPhone());
                                    } else {
                                        ToastUtils.show(OwnerInfoDetailActivity.this, "名字为空");
                                    }
                                }
                            });
                        }
                    }
                });

            }
        };
        rv_wifi_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // finishRefresh(1000) closes the refresh header after one second, whether or not the
        // request has answered.
        smart_layout.finishRefresh(1000);
        list.clear();
        page = 1;
        getMap(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the page before requesting. For example, after page 1 has loaded, pulling up
        // asks for page 2 and its rows are appended below page 1.
        smart_layout.finishLoadMore(1000);
        page++;
        getMap(page);
    }

    @Override
    public void onReload(View v) {
        // When offline, only a toast is shown, and the list and status stay as they were.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // 4: loading, 3: no network
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // Reload empties the list and requests page 1 again.
        list.clear();
        page = 1;
        getMap(page);
    }

    @Override
    public void onOwnerInfoDetailList(List<OwnerInfoDetailBean.OwnerListBean> ownerListBean) {

        // Appends the page. Refresh, search, reload and resume cleared the list beforehand, so for
        // them this amounts to a replacement.
        list.addAll(ownerListBean);
        adapter.notifyDataSetChanged();
        // 0: success, 1: empty
        loadLayout.setStatus(list.size() > 0 ? 0 : 1);
        // Releases the touch block set in onResume now that rows are present.
        rv_wifi_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    /**
     * 添加联系人到本地
     */
    public void addContact(String name, String phoneNumber) {
        // Writes the contact in two stages: first an empty raw contact to obtain its id, then
        // name, phone and email rows in the Data table, each tied to that id.
        ContentValues values = new ContentValues();
        // 1. 先操作RawContacts表
        // * 获取raw_contact_id
        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // parseId reads the numeric id from the end of the URI that the insert returned.
        long rawContactId = ContentUris.parseId(rawContactUri);
        // The same ContentValues object is reused, so it is cleared between inserts to keep one
        // row's columns out of the next.
        values.clear();

        // 2. 再操作Data表
        // 2.1 插入姓名 data
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        // The MIME type tells the contacts provider which kind of data the row's columns hold,
        // here a structured name.
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        // 2.2 插入手机号 data
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
        // Stored as a mobile number.
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        // 2.3 插入邮箱 data
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Email.DATA, "");
        // Stored with the work email type.
        values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        Toast.makeText(this, "联系人数据添加成功", Toast.LENGTH_SHORT).show();
        // Closes the popup that offered this action, if one was shown.
        if (callPhoneWindows!=null)callPhoneWindows.dismiss();
    }

}
