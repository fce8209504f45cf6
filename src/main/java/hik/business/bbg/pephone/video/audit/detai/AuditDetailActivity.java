/*
 * Shows one audit problem and lets a user with privilege pass or reject it with a comment.
 * onCreate binds the views, wires listeners and the picture pager, then reads the problem id and
 * source type from the intent and asks AuditDetailPresenter for the detail. The presenter answers
 * through showAuditDetail, which fills the text, the cover image, the picture pager with its dots
 * and the visibility of the input area. The pass and reject buttons call commitAudit, which builds
 * a ReqCheckSubmit for startAudit. On success auditSuccess returns RESULT_OK to the fragment that
 * started this screen through startActivity.
 */
package hik.business.bbg.pephone.video.audit.detai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.AuditDetailBean;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.commonlib.utils.EditTextUtil;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.common.bbg.refresh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AuditDetailActivity extends MVPBaseActivity<AuditDetailContract.View, AuditDetailPresenter>
        implements AuditDetailContract.View, View.OnClickListener {
    private static final String INTENT_TASK_ID = "intent_task_id";
    private static final String INTENT_SOURCE_TYPE = "intent_source_type";
    /**
     * Passed as the check result in ReqCheckSubmit: pass is 1 and reject is 2.
     */
    private static final int STATE_PASS = 1;        //通过
    private static final int STATE_UN_PASS = 2;     //驳回

    private ImageView btnBack;
    private ImageView preCover;
    private ViewPager postReformViewPager;
    private EditText etRecommend;
    private LinearLayout bottomLayout;
    private TextView btnUnPass;
    private TextView btnPass;
    private LinearLayout resultLayout;
    private TextView tvLocation;
    private TextView tvType;
    private TextView tvAuditDetail;
    private TextView tvNum;
    private LinearLayout pointContainerLayout;
    private ImgPagerAdapter postImageAdapter;
    /**
     * Index of the dot that is currently enabled. It starts at 0 to match the first dot, which
     * showAuditDetail creates enabled.
     */
    private int lastPosition = 0;

    private String problemUuid;
    private String sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbg_pephone_audit_detail_activity);
        setTransparentStatusbar($(R.id.toolBar),
                ContextCompat.getColor(this, PatrolConstants.COLOR_TITLE_BAR));
        // The order matters: initEvent and initPostViewPager use fields set by initView, and the
        // adapter must exist before initIntent starts the request whose result is handed to
        // postImageAdapter.
        initView();
        initEvent();
        initPostViewPager();
        initIntent();
    }

    private void initView() {
        btnBack = (ImageView) this.findViewById(R.id.ivLeft);
        preCover = (ImageView) this.findViewById(R.id.pre_cover);
        postReformViewPager = (ViewPager) this.findViewById(R.id.post_reform_view_pager);
        etRecommend = (EditText) this.findViewById(R.id.et_recommend);
        bottomLayout = (LinearLayout) this.findViewById(R.id.bottom_layout);
        btnUnPass = (TextView) this.findViewById(R.id.btn_un_pass);
        btnPass = (TextView) this.findViewById(R.id.btn_pass);
        resultLayout = (LinearLayout) this.findViewById(R.id.result_layout);
        tvLocation = (TextView) this.findViewById(R.id.tv_location);
        tvType = (TextView) this.findViewById(R.id.tv_type);
        tvAuditDetail = (TextView) this.findViewById(R.id.tv_detail);
        tvNum = (TextView) this.findViewById(R.id.tv_num);
        pointContainerLayout = (LinearLayout) this.findViewById(R.id.post_point_container);
        // The comment field rejects emoji and is capped at 256 characters.
        etRecommend.setFilters(new InputFilter[]{
                EditTextUtil.getInputFilterProhibitEmoji(),
                new InputFilter.LengthFilter(256)
        });
    }

    private void initEvent() {
        btnBack.setOnClickListener(this);
        btnPass.setOnClickListener(this);
        btnUnPass.setOnClickListener(this);
        etRecommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Replacing the text fires afterTextChanged again. On that second pass the
                // filtered string equals the text, so the replacement does not repeat. The caret
                // is moved back to the end after the replacement.
                String str = EditTextUtil.stringFilter(editable.toString());
                if (!str.equals(editable.toString())) {
                    etRecommend.setText(str);
                    etRecommend.setSelection(str.length());
                }

                // The counter always shows the current length after filtering, for example 12 once
                // twelve characters remain.
                tvNum.setText(getString(R.string.ebg_pephone_tv_limit_count_tip,
                        etRecommend.getText().length()));
            }
        });
    }

    private void initPostViewPager() {
        postImageAdapter = new ImgPagerAdapter(this);
        postReformViewPager.setAdapter(postImageAdapter);
        postReformViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                /* 先将上一个点设置为false */
                if (lastPosition < pointContainerLayout.getChildCount()) {
                    pointContainerLayout.getChildAt(lastPosition).setEnabled(false);
                }

                /* 再将当前点设为true */
                if (position < pointContainerLayout.getChildCount()) {
                    pointContainerLayout.getChildAt(position).setEnabled(true);
                }
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Must run after the adapter is created, because the detail response ends in
     * postImageAdapter.setPicList.
     */
    private void initIntent() {
        problemUuid = getIntent().getStringExtra(INTENT_TASK_ID);
        sourceType = getIntent().getStringExtra(INTENT_SOURCE_TYPE);
        mPresenter.requestAuditDetail(problemUuid, sourceType);
    }

    /**
     * Starts this screen for a result from a fragment. The caller gets RESULT_OK back only after a
     * pass or reject succeeds.
     */
    public static void startActivity(Fragment fragment,String problemUuid, String sourceType, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), AuditDetailActivity.class);
        intent.putExtra(INTENT_TASK_ID, problemUuid);
        intent.putExtra(INTENT_SOURCE_TYPE, sourceType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            onBackPressed();
        } else if (view == btnPass) {
            commitAudit(STATE_PASS);
        } else if (view == btnUnPass) {
            commitAudit(STATE_UN_PASS);
        }
    }

    @Override
    public void showAuditDetail(AuditDetailBean bean) {
        tvLocation.setText(bean.getOrgName());
        tvType.setText(bean.getEvaluateItem());
        List<AuditDetailBean.RecordListBean> recordList = bean.getRecordList();

        // Only the first record's comment is shown, and its view is hidden when that comment is
        // empty.
        if (recordList != null && recordList.size() > 0) {
            String reason = recordList.get(0).getComment();
            tvAuditDetail.setText(recordList.get(0).getComment());
            tvAuditDetail.setVisibility(StringUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
        }

        // The cover shows only the first patrol picture, and its URL always goes through
        // getGlideUrl.
        if (bean.getPatrolPicUrl() != null && bean.getPatrolPicUrl().size() > 0) {
            Glide.with(this).load(HiServiceManager.getInstance().getGlideUrl(bean.getPatrolPicUrl().get(0).getPictureUrl()))
                    .placeholder(R.color.hui_neutral_4)
                    .error(R.color.hui_neutral_4)
                    .into(preCover);
        }
        // The pager lists the jk pictures first, then the reform pictures. For example, 2 jk
        // pictures and 1 reform picture give three pages in that order.
        List<CaptureBean> picList = new ArrayList<>();
        if(bean.getJkPicUrl() != null){
            picList.addAll(bean.getJkPicUrl());
        }
        if (bean.getReformPicUrl() != null) {
            picList.addAll(bean.getReformPicUrl());
        }

        //初始化轮播点
        if (picList.size() > 1) {
            for (int i = 0; i < picList.size(); i++) {
                ImageView point = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = DensityUtil.dip2px(6);
                params.height = DensityUtil.dip2px(6);
                params.leftMargin = DensityUtil.dip2px(4);
                params.rightMargin = DensityUtil.dip2px(4);
                point.setImageResource(R.drawable.bbg_appportal_point_selector);
                point.setEnabled(i == 0);
                pointContainerLayout.addView(point, params);
            }
        }
        postImageAdapter.setPicList(picList);
        // A problem status of 2 maps to flag 0. Only then, and only with privilege, are the
        // comment field, counter and buttons shown. For any other status the result layout is
        // shown instead.
        int statusFlag = bean.getProblemStatus() == 2? 0: 1;
        etRecommend.setVisibility((statusFlag == 0 && bean.isHasPrivilege())? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility((statusFlag == 0 && bean.isHasPrivilege())? View.VISIBLE : View.GONE);
        tvNum.setVisibility((statusFlag == 0 && bean.isHasPrivilege())? View.VISIBLE : View.GONE);
        resultLayout.setVisibility(statusFlag == 0? View.GONE: View.VISIBLE);
    }

    @Override
    public void showAuditDetailError(String errorMessage) {
        toastError(errorMessage);
    }

    @Override
    public void auditSuccess() {
        // RESULT_OK tells the starting fragment that the problem changed before this screen
        // closes.
        toastShort("操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void commitAudit(int state) {
        // With no comment, nothing is sent and the user is prompted with a toast.
        if (StringUtils.isEmpty(etRecommend.getText().toString())) {
            toastShort("请输入备注意见");
            return;
        }
        ReqCheckSubmit reqCheckSubmit = new ReqCheckSubmit();
        reqCheckSubmit.setProblemUuid(problemUuid);
        reqCheckSubmit.setSourceType(sourceType);
        reqCheckSubmit.setCheckComment(etRecommend.getText().toString());
        reqCheckSubmit.setCheckResult(state);

        // Only the last picture of the pager list is attached. With three pictures, subList(2, 3)
        // sends just the third one. When there are no pictures, pictureDetail is left unset.
        if (postImageAdapter.getPicList() != null && postImageAdapter.getPicList().size() > 0) {
            reqCheckSubmit.setPictureDetail(postImageAdapter.getPicList().subList(postImageAdapter.getPicList().size() - 1, postImageAdapter.getPicList().size()));
        }
        mPresenter.startAudit(reqCheckSubmit, problemUuid);
    }


    @Override
    public void auditError(String errorMessage) {
        toastError(errorMessage);
    }


    /**
     * Pager over CaptureBean pictures. One ImageView is pre-built per picture whenever the list is
     * set, and the same view is handed back each time its page is instantiated.
     */
    public static class ImgPagerAdapter extends PagerAdapter {
        private Context context;
        private List<ImageView> imageViewList = new ArrayList<>();
        private List<CaptureBean> picList = new ArrayList<>();

        public ImgPagerAdapter(Context context) {
            super();
            this.context = context;
        }

        /**
         * Rebuilds the views before notifying, so getCount and instantiateItem see the new list
         * together. A null list skips the rebuild, and getCount then reports 0.
         */
        public void setPicList(List<CaptureBean> picList) {
            this.picList = picList;
            addImageViewList();
            this.notifyDataSetChanged();
        }

        public List<CaptureBean> getPicList(){
            return picList;
        }

        private void addImageViewList() {
            if (picList == null) {
                return;
            }
            imageViewList.clear();
            for (int i = 0; i < picList.size(); i++) {
                ImageView imageView = new ImageView(context);
                final String pictureUrl = picList.get(i).getPictureUrl();
                // Tapping a page opens BigImageActivity with that picture's URL under the key url.
                imageView.setOnClickListener(view1->{
                    Intent intent = new Intent(context, BigImageActivity.class);
                    intent.putExtra("url",pictureUrl);
                    context.startActivity(intent);
                });
                imageViewList.add(imageView);
            }
        }


        @Override
        public int getCount() {
            return picList == null ? 0 : picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViewList.get(position);
            // destroyItem leaves views in place, so a reused view may still sit in a container. It
            // is detached first because a View can have only one parent, and addView would
            // otherwise throw.
            if (imageView.getParent() != null) {
                ViewGroup parent = (ViewGroup) imageView.getParent();
                parent.removeView(imageView);
            }

            container.addView(imageView);

            String url = picList.get(position).getPictureUrl();
            // Empty URLs and URLs starting with http are given to Glide as they are. Any other
            // value goes through getGlideUrl first.
            if (StringUtils.isEmpty(url) || url.startsWith("http")) {
                Glide.with(context).load(url)
                        .fitCenter()
                        .placeholder(R.color.hui_neutral_4)
                        .error(R.color.hui_neutral_4)
                        .into(imageView);
            } else {
                Glide.with(context).load(HiServiceManager.getInstance().getGlideUrl(url))
                        .fitCenter()
                        .placeholder(R.color.hui_neutral_4)
                        .error(R.color.hui_neutral_4)
                        .into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
