/*
 * Shows one assessment awaiting approval and lets the user pass or reject it. On start it loads
 * the record by the intent's messageId, fills the header and two tabs from it, and keeps it in
 * objBean. Choosing pass or reject sets isPass. Submitting a reject asks for a reason in
 * UnPassDialog. Submitting a pass asks for a signature, whose image is uploaded first. Both paths
 * end in examine(), which posts the decision and closes the screen on success.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.base.MyFragmentPagerAdapter;
import com.bradedex.housekeeper.environment.bean.AssessmentAuditDetailBean;
import com.bradedex.housekeeper.environment.bean.BaseBean;
import com.bradedex.housekeeper.environment.http.HttpMethods;
import com.bradedex.housekeeper.environment.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.environment.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.environment.ui.dialog.SignaturePadDialog;
import com.bradedex.housekeeper.environment.ui.dialog.UnPassDialog;
import com.bradedex.housekeeper.environment.util.TabReflexUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * description：评估审批
 */
public class AssessmentAuditActivity extends BaseActivity {
    @BindView(R.id.img_pass)
    AppCompatImageView imgPass;
    @BindView(R.id.img_not_pass)
    AppCompatImageView imgNotPass;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabSegment;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_project)
    AppCompatTextView tvProject;

    @BindView(R.id.tv_audit_time)
    AppCompatTextView tvAuditTime;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.tv_supplier)
    AppCompatTextView tvSupplier;
    @BindView(R.id.tv_business_type)
    AppCompatTextView tvBusinessType;

    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private String messageId;//消息id
    private SignaturePadDialog signaturePadDialog;
    private UnPassDialog unPassDialog;
    /**
     * -1 until the user chooses, 1 for pass and 0 for reject; examine sends it as the "type"
     * value.
     */
    private int isPass = -1;
    /**
     * Text sent with the decision: the typed reason for a reject, or the message returned by the
     * image upload for a pass.
     */
    private String note;
    /**
     * Set by initDataView once the record loads; examine reads its id.
     */
    AssessmentAuditDetailBean.ObjBean objBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_assessment_audit;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("评估审批");
        setTextTitleBold();
        showBackwardView(true);
        initDialog();
        // Must be read before request_Data, which sends it as the "id" parameter.
        messageId = getIntent().getStringExtra("messageId");
        request_Data();
    }

    private void initDialog() {
        signaturePadDialog = new SignaturePadDialog(this);
        // A confirmed signature hands over its image file path, which starts the upload and, after
        // it, examine.
        signaturePadDialog.setConfirmCallback(filePath -> {
            uploadImage(filePath);
        });
        unPassDialog = new UnPassDialog(this);
        unPassDialog.setConfirmCallback(new UnPassDialog.ConfirmCallback() {
            @Override
            public void confirmReason(String reason) {
                LogUtils.e(reason);
                hideKeyBoard();
                // The reason becomes the note; examine returns without posting if it is empty.
                note = reason;
                examine();
            }

            @Override
            public void cancel() {
                hideKeyBoard();
            }
        });
    }

    /**
     * Appends to mTabTitle and fragments, so it expects to run once, from initDataView. Both
     * fragments receive the same record.
     */
    private void initTabLayout(AssessmentAuditDetailBean.ObjBean objBean) {
        mTabTitle.add("审批内容");
        mTabTitle.add("流程记录");
        fragments.add(AuditContentFragment.newInstance(objBean));
        fragments.add(ProcessRecordFragment.newInstance(objBean));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager());
        adapter.setFragmentList(fragments);
        adapter.setTitleList(mTabTitle);
        //设置预加载
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabSegment));
        tabSegment.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager, which rebuilds the tabs from the adapter.
        // getTabView takes titles from mTabTitle, so indexes 0 and 1 match the two pages added
        // above.
        Objects.requireNonNull(tabSegment.getTabAt(0)).setCustomView(getTabView(0));
        Objects.requireNonNull(tabSegment.getTabAt(1)).setCustomView(getTabView(1));
        // The first tab starts selected before the listener is attached, so it is bolded here by
        // hand.
        updateTabTextView(Objects.requireNonNull(tabSegment.getTabAt(0)), true);
        tabSegment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabReflexUtil.reflex(tabSegment);
    }

    /**
     * Loads the record by messageId without caching. A parsed bean with a non-null obj switches to
     * content and fills the views.
     */
    private void request_Data() {
        showCommonLoadingLayout(3);
        OkGo.<String>post(Constant.environment + "appController/project/getEvaluateByMessageId")
                .params("id", messageId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            Log.e("wjx", body);
                            AssessmentAuditDetailBean bean = GsonUtils.parseFromJson(body, AssessmentAuditDetailBean.class);
                            // If obj is null, the loading layout stays as it is and nothing is
                            // shown.
                            if (bean.getObj() != null) {
                                showCommonLoadingLayout(0);
                                initDataView(bean.getObj());
                            }

                        } catch (Exception e) {
                            // Any exception from parsing or filling the views lands here, showing
                            // the error layout and a toast.
                            showCommonLoadingLayout(2,Common.errorStr);
                            ToastUtils.show(AssessmentAuditActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2,Common.errorStr);
                        ToastUtils.show(AssessmentAuditActivity.this, "网络错误");

                    }
                });

    }

    /**
     * Builds an application/x-www-form-urlencoded body. Each entry becomes key=encodedValue
     * followed by '&', and the last '&' is cut off. Values go through String.valueOf before
     * encoding; keys are not encoded. Example: {id=7, note=a b} gives "id=7&note=a+b" or
     * "note=a+b&id=7", because the order follows HashMap iteration.
     */
    public RequestBody getRequestBody(HashMap<String, Object> map) {
        StringBuilder str = new StringBuilder();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object val = entry.getValue();
                // 对参数值进行编码，避免值中的 & 或 = 破坏表单格式
                String encodedVal;
                try {
                    encodedVal = URLEncoder.encode(String.valueOf(val), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // The raw value is used only if UTF-8 encoding is reported unsupported.
                    encodedVal = String.valueOf(val);
                }
                str.append(key)
                        .append("=")
                        .append(encodedVal)
                        .append("&");
            }
        }
        String param = str.toString();
        String subParam = param.substring(0, str.length() - 1);
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), subParam);
    }

    /**
     * Posts the decision for the loaded record: objBean's id, the current user id, isPass as the
     * type, and the note. It does nothing while the note is empty, so both the reject and the pass
     * paths set the note first. On success the activity finishes. A false isSuccess only shows a
     * toast, and a transport error shows the ProgressSubscriber message.
     */
    private void examine() {
        if (TextUtils.isEmpty(note)){
            return;
        }
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", objBean.getId());
        map.put("userid", userInfo.getUserId());
        map.put("type", isPass);
        map.put("note", note);
        RequestBody body =getRequestBody(map);
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.isSuccess()) {
                    showCommonLoadingLayout(0);
                    finish();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("提交失败");
                }
            }

            @Override
            public void onError(String errorcode, String msg) {
                com.blankj.utilcode.util.ToastUtils.showShort(msg);
            }
        };
        HttpMethods.getInstance().examine(new ProgressSubscriber<>(onNextListener, this), body);
    }

    /**
     * Sends the signature image as multipart form data, with a fixed imgFileName part and the file
     * under "file". The examine request starts only after this upload succeeds.
     */
    private void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("imgFileName", "name.jpg")
                .addFormDataPart("file", file.getName(), imageBody)
                .build();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                dimissDialog();
                if (bean.isSuccess()) {
                    // For a pass, the server's returned message, not typed text, becomes the note.
                    // An empty msg would therefore stop examine from posting.
                    AssessmentAuditActivity.this.note = bean.getMsg();
                    examine();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(bean.getMsg());
                    // A failed upload shows the server message both as a toast and in the error
                    // layout.
                    showCommonLoadingLayout(2, bean.getMsg());
                }
            }

            @Override
            public void onError(String errorcode, String msg) {
                dimissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(msg);
            }
        };
        HttpMethods.getInstance().uploadImg(new ProgressSubscriber<>(onNextListener, this), multipartBody);
    }


    /**
     * Stores the record for examine and fills the header before building the tabs from the same
     * record.
     */
    private void initDataView(AssessmentAuditDetailBean.ObjBean objBean) {
        this.objBean = objBean;
        tvProject.setText(objBean.getProjectName());
        tvAuditTime.setText(objBean.getEvaluateStartDate());
        tvArea.setText(objBean.getCompany());
        tvSupplier.setText(objBean.getSupplierName());
        tvBusinessType.setText(objBean.getBusinType());
        initTabLayout(objBean);
    }


    // 更新Tab上的TextView的字体样式
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        // A tab without a custom view, or whose custom view root is not an AppCompatTextView, is
        // left unchanged.
        if (tab.getCustomView() != null) {
            // 设置了自定义View布局
            View view = tab.getCustomView();
            if (view instanceof AppCompatTextView) {
                // 选中更改字体
                if (isSelected) {
                    ((AppCompatTextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    ((AppCompatTextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }


    private View getTabView(int i) {
        // Inflated with a null parent, so the root's layout params from the item layout are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
        AppCompatTextView textView = view.findViewById(R.id.tab_item_text_view);
        textView.setText(mTabTitle.get(i));
        return view;
    }


    /**
     * Fragment pager backed by two lists that the setters fill. The setters append rather than
     * replace and notify the adapter after each change. getPageTitle expects titleList to hold at
     * least as many entries as fragmentList.
     */
    static class ViewPagerAdapter extends MyFragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentList = new ArrayList<>();
            titleList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titleList.get(i);
        }

        public void setFragmentList(List<Fragment> list) {
            if (list != null) {
                fragmentList.addAll(list);
                notifyDataSetChanged();
            }

        }

        public void setTitleList(List<String> list) {
            if (list != null) {
                titleList.addAll(list);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Choosing pass or reject only records the choice and updates the images. Submit opens the
     * matching dialog, and that dialog's confirm callback does the posting. Submitting with no
     * choice shows a toast instead.
     */
    @OnClick({R.id.img_pass, R.id.img_not_pass, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pass:
                isPass = 1;
                changeImage(true);
                break;
            case R.id.img_not_pass:
                isPass = 0;
                changeImage(false);
                break;
            case R.id.tv_submit:
                if (isPass == -1) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请审核后再提交");
                } else if (isPass == 0) {
                    // A dialog opens only while the activity is not finishing and it isn't already
                    // showing, so repeated taps don't stack dialogs.
                    if (unPassDialog != null && !AssessmentAuditActivity.this.isFinishing() && !unPassDialog.isShowing()) {
                        unPassDialog.show();
                    }
                } else if (isPass == 1) {
                    if (signaturePadDialog != null && !AssessmentAuditActivity.this.isFinishing() && !signaturePadDialog.isShowing()) {
                        signaturePadDialog.show();
                    }
                }

                break;
        }
    }

    /**
     * Highlights the chosen option and marks the submit button active in red with white text.
     * Nothing here returns the button to its first look.
     */
    private void changeImage(boolean isPass) {
        if (isPass) {
            imgPass.setImageResource(R.drawable.select_pass);
            imgNotPass.setImageResource(R.drawable.un_select_not_pass);
        } else {
            imgPass.setImageResource(R.drawable.un_select_pass);
            imgNotPass.setImageResource(R.drawable.select_not_pass);
        }
        tvSubmit.setBackground(ContextCompat.getDrawable(this, R.color.button_red));
        tvSubmit.setTextColor(ContextCompat.getColor(this, R.color.white));

    }
}
