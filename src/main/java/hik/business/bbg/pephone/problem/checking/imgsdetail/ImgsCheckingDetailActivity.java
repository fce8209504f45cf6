/*
 * Shows one problem that is waiting to be checked. It asks the presenter for the detail, then
 * fills the header, a before/after image pager and a DetailFragment from the returned
 * ProblemDetail. Two tab labels choose which URL list the pager shows. Each tap rebuilds
 * imageViewList with one ImageView per URL and sets the adapter again, and getImgs reads the tab
 * selection so the adapter loads URLs from the matching list. The bottom button opens
 * ImgsCheckingSubmitActivity, and this screen closes when that screen posts the
 * KEY_CHECK_SUBMIT_SUCCESS event, so it stays registered with EventBus for its whole lifetime.
 */
package hik.business.bbg.pephone.problem.checking.imgsdetail;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultPagerChangeListener;
import hik.business.bbg.pephone.commonui.ImgsActivity;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.problem.DetailFragment;
import hik.business.bbg.pephone.problem.checking.offlinesubmit.ImgsCheckingSubmitActivity;
import hik.business.bbg.pephone.problem.history.ImgsProblemHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ImgsCheckingDetailActivity extends MVPBaseActivity<ImgsCheckingDetailContract.View, ImgsCheckingDetailPresenter>
        implements ImgsCheckingDetailContract.View {
    /**
     * Intent extra keys read in onCreate; both values go unchanged to the presenter and on to the
     * submit screen.
     */
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";

    private TextView tvName;
    private TextView tvTime;

    private ViewPager viewPager;
    private TextView tvPageNo;
    private PagerAdapter pagerAdapter;

    private TextView tvBefore;
    private TextView tvAfter;

    /**
     * Holds one reusable ImageView per URL of the selected list; its size is the pager's page
     * count, so it must be rebuilt whenever the tab changes.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Filled in onGetDetailSuccess: this list from patrol pictures, the next one from reform
     * pictures.
     */
    private List<String> mUrlListBeforeReform = new ArrayList<>();
    private List<String> mUrlListAfterReform = new ArrayList<>();

    private DetailFragment detailFragment;

    private TextView tvBottomRight;
    private String mProblemUuid;
    private String mSourceType;
    /**
     * Null until the detail request succeeds; the history button ignores taps until then.
     */
    private ProblemDetail mDetail;

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        setContentView(R.layout.pephone_imgs_checking_detail_activity);

        initHeadView();
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        mProblemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        mSourceType = getIntent().getStringExtra(KEY_SOURCE_TYPE);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.pephone_problem_history);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.hui_neutral_70));
        tvRight.setOnClickListener(onClickListener);

        $(R.id.tvBottomLeft).setVisibility(View.GONE);
        TextView tvState = (TextView) $(R.id.tvState);
        tvState.setText(R.string.bbg_pephone_problem_status_checking);
        tvState.setBackgroundResource(R.drawable.bbg_pephone_problem_head_tag_checking);

        tvName = (TextView) $(R.id.tvName);
        tvTime = (TextView) $(R.id.tvTime);

        pagerAdapter = new ImgPagerAdapter();
        viewPager = (ViewPager) $(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        tvPageNo = (TextView) $(R.id.tvPageNo);

        tvBefore = (TextView) $(R.id.tvBefore);
        tvBefore.setOnClickListener(onClickListener);
        tvAfter = (TextView) $(R.id.tvAfter);
        tvAfter.setOnClickListener(onClickListener);

        detailFragment = new DetailFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, detailFragment).commit();

        tvBottomRight = (TextView) $(R.id.tvBottomRight);
        tvBottomRight.setText("去审核");
        tvBottomRight.setOnClickListener(onClickListener);

        // The presenter hides the wait indicator on every outcome of the request, whether it
        // succeeds or fails.
        showWait();
        mPresenter.getDetail(mProblemUuid, mSourceType);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (v == tvRight) {
                if (mDetail == null) {
                    return;
                }
                // Hands the whole loaded detail to the history screen as an extra.
                Intent intent = new Intent(mActivity, ImgsProblemHistoryActivity.class);
                intent.putExtra("KEY_PROBLEM_DETAIL", mDetail);
                startActivity(intent);
            } else if (v == tvBottomRight) {
                if (mDetail == null) {
                    return;
                }
                ArrayList<CaptureBean> reformPics = new ArrayList<>();
                if (mDetail.getReformPicUrl() != null) {
                    reformPics.addAll(mDetail.getReformPicUrl());
                }
                Intent intent = new Intent(mActivity, ImgsCheckingSubmitActivity.class);
                // Only the reform pictures are passed; the submit screen shows them and lets the
                // user draw on them.
                intent.putParcelableArrayListExtra(ImgsCheckingSubmitActivity.KEY_IMG_LIST_AFTER_REFORM,
                        reformPics);
                intent.putExtra(ImgsCheckingSubmitActivity.KEY_PROBLEM_UUID, mProblemUuid);
                intent.putExtra(ImgsCheckingSubmitActivity.KEY_SOURCE_TYPE, mSourceType);
                startActivity(intent);
            } else if (v == tvBefore) {
                // Selection is set before the adapter is set again, because getImgs, called from
                // instantiateItem, picks the list from tvBefore's selected state.
                tvBefore.setSelected(true);
                tvAfter.setSelected(false);
                imageViewList.clear();
                for (int i = 0; i < mUrlListBeforeReform.size(); i++) {
                    ImageView imageView = new ImageView(mActivity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageViewList.add(imageView);
                }
                // Setting the adapter again makes the pager drop its pages and call getCount and
                // instantiateItem afresh with the new views.
                viewPager.setAdapter(pagerAdapter);
            } else if (v == tvAfter) {
                tvAfter.setSelected(true);
                tvBefore.setSelected(false);
                imageViewList.clear();
                for (int i = 0; i < mUrlListAfterReform.size(); i++) {
                    ImageView imageView = new ImageView(mActivity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageViewList.add(imageView);
                }
                viewPager.setAdapter(pagerAdapter);
            }
        }
    };

    /**
     * Returns the before list only while the before tab is selected; in every other state,
     * including before any tab is chosen, it returns the after list.
     */
    private List<String> getImgs() {
        if(tvBefore.isSelected()){
            return mUrlListBeforeReform;
        }
        return mUrlListAfterReform;
    }

    class ImgPagerAdapter extends PagerAdapter {

        /**
         * Any page tap opens the full-screen viewer with copies of both lists, so later changes to
         * the fields do not reach the viewer.
         */
        private View.OnClickListener onClickListener = view -> ImgsActivity.show(mActivity,
                new ArrayList<>(mUrlListBeforeReform), new ArrayList<>(mUrlListAfterReform), false);

        @Override public int getCount() {
            return imageViewList.size();
        }

        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = imageViewList.get(position);
            imageView.setOnClickListener(onClickListener);
            // Views are reused across adapter resets and never removed in destroyItem, so one may
            // still sit in the old container; adding a view that already has a parent throws
            // IllegalStateException.
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            container.addView(imageView);
            // The URL at the same index in the selected list belongs to this ImageView, since both
            // lists have the same size after a tab tap; a failed load shows the placeholder
            // drawable.
            Glide.with(getContext()).load(HiServiceManager.getInstance().getGlideUrl(getImgs().get(position)))
                    .error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(imageView);
            return imageView;
        }

        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Views stay in imageViewList; instantiateItem detaches them before adding again
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new DefaultPagerChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tvPageNo.setText(String.valueOf(position));
            // position is the page at the left edge while scrolling, so for position 0 with 3
            // images the format receives 1 and 3.
            tvPageNo.setText(getString(R.string.bbg_pephone_count, (position + 1), getImgs().size()));
        }
    };

    /**
     * The uuid argument is not compared, so any check submission posted under this tag closes this
     * screen.
     */
    @Subscriber(tag = "KEY_CHECK_SUBMIT_SUCCESS") public void onCheckSuccess(String problemUuid) {
        finish();
    }

    @Override public void onGetDetailSuccess(ProblemDetail detail) {
        mDetail = detail;
        // The check button appears only when the detail says the user has the privilege.
        tvBottomRight.setVisibility(detail.isHasPrivilege() ? View.VISIBLE : View.GONE);

        tvTitle.setText(detail.getOrgName());
        tvName.setText(detail.getCameraName());
        tvTime.setText(detail.getEvaluateTime());

        List<CaptureBean> captureBeans;
        captureBeans = detail.getReformPicUrl();
        if (captureBeans != null) {
            for (CaptureBean bean : captureBeans) {
                mUrlListAfterReform.add(bean.getPictureUrl());
            }
        }

        // Patrol pictures are the before-reform set, shown under tvBefore.
        captureBeans = detail.getPatrolPicUrl();
        if (captureBeans != null) {
            for (CaptureBean bean : captureBeans) {
                mUrlListBeforeReform.add(bean.getPictureUrl());
            }
        }

        tvBefore.setEnabled(true);
        tvAfter.setEnabled(true);
        // Runs the after tab's click path once both lists are filled, so the pager opens on the
        // reform pictures with one view per URL; with no reform pictures it shows no pages.
        tvAfter.performClick();

        detailFragment.update(detail);
    }

    @Override public void onGetDetailFail(String errMsg) {
        toastError(errMsg);
    }
}
