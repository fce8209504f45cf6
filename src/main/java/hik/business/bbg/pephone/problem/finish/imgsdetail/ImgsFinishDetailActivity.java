/*
 * Shows the images and details of a finished problem in a page-by-page image viewer. onCreate
 * reads the problem UUID and source type from the Intent, wires the header, tabs and pager, adds a
 * DetailFragment, shows a wait indicator and asks the presenter for the detail. The presenter
 * answers through onGetDetailSuccess, which fills the before and after URL lists, picks a tab with
 * performClick and passes the detail to the fragment. The two tabs share one list of ImageViews
 * and one adapter. The click listener rebuilds that list and resets the adapter whenever the tab
 * changes.
 */
package hik.business.bbg.pephone.problem.finish.imgsdetail;

import android.content.Intent;
import android.os.Bundle;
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
import hik.business.bbg.pephone.problem.history.ImgsProblemHistoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情已完成页面（图片布局）
 */
public class ImgsFinishDetailActivity extends MVPBaseActivity<ImgsFinishDetailContract.View, ImgsFinishDetailPresenter>
        implements ImgsFinishDetailContract.View {
    /**
     * Intent extra keys. Both values are read once in onCreate and passed unchanged to the
     * presenter's getDetail.
     */
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";

    private String mProblemUuid;
    private String mSourceType;
    /**
     * Set only by onGetDetailSuccess. While it is null, tapping the history button does nothing.
     */
    private ProblemDetail mDetail;

    private TextView tvName;
    private TextView tvTime;
    private TextView tvPageNo;
    private TextView tvBefore;
    private TextView tvAfter;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * Holds one ImageView per URL of the currently selected tab. The adapter reads it by position,
     * so its size must match getImgs().size() or the pager and the URL lookup disagree.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Both lists are filled from the detail's patrol and reform pictures in onGetDetailSuccess,
     * then only read.
     */
    private List<String> mUrlListBeforeReform = new ArrayList<>();
    private List<String> mUrlListAfterReform = new ArrayList<>();

    private DetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_problemcenter_imgsfinishdetail_act);

        initHeadView();
        mProblemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        mSourceType = getIntent().getStringExtra(KEY_SOURCE_TYPE);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.pephone_problem_history);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.hui_neutral_70));
        tvRight.setOnClickListener(onClickListener);


        TextView tvState = (TextView) $(R.id.tvState);
        tvState.setText(R.string.bbg_pephone_problem_status_finish);
        tvState.setBackgroundResource(R.drawable.bbg_pephone_problem_head_tag_finish);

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
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, detailFragment).commit();

        showWait();
        mPresenter.getDetail(mProblemUuid, mSourceType);
    }

    /**
     * Chooses the tab by tvBefore's selected state alone, so before any tab has been clicked this
     * returns the after list.
     */
    private List<String> getImgs() {
        if (tvBefore.isSelected()) {
            return mUrlListBeforeReform;
        } else {
            return mUrlListAfterReform;
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvRight) {
                if (mDetail == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, ImgsProblemHistoryActivity.class);
                intent.putExtra(ImgsProblemHistoryActivity.KEY_PROBLEM_DETAIL, mDetail);

                startActivity(intent);

            } else if (v == tvBefore) {
                tvBefore.setSelected(true);
                tvAfter.setSelected(false);
                // Clears and rebuilds the views, then sets the same adapter again, which makes the
                // ViewPager drop its pages and call instantiateItem for the new count. For
                // example, 2 before URLs and 5 after URLs give 2 pages after this click.
                imageViewList.clear();
                for (int i = 0; i < mUrlListBeforeReform.size(); i++) {
                    ImageView imageView = new ImageView(mActivity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    imageViewList.add(imageView);
                }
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

    private ViewPager.OnPageChangeListener onPageChangeListener = new DefaultPagerChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tvPageNo.setText(String.valueOf(position));
            // Counter arguments are the 1-based page and the selected list's size. Position 0 of 3
            // images passes 1 and 3.
            tvPageNo.setText(getString(R.string.bbg_pephone_count, position + 1, getImgs().size()));
        }
    };


    @Override
    public void onGetDetailSuccess(ProblemDetail problemDetail) {
        mDetail = problemDetail;
        tvTitle.setText(problemDetail.getOrgName());
        tvName.setText(problemDetail.getCameraName());
        tvTime.setText(problemDetail.getEvaluateTime());
        if (problemDetail.getReformPicUrl() != null) {
            for (CaptureBean captureBean : problemDetail.getReformPicUrl()) {
                mUrlListAfterReform.add(captureBean.getPictureUrl());
            }
        }

        if (problemDetail.getPatrolPicUrl() != null) {
            for (CaptureBean captureBean : problemDetail.getPatrolPicUrl()) {
                mUrlListBeforeReform.add(captureBean.getPictureUrl());
            }
        }

        tvBefore.setEnabled(true);
        tvAfter.setEnabled(true);

        // An isReform of 0 selects the before pictures and then hides both tabs, so the user
        // cannot switch. performClick runs the same listener, which also builds the ImageViews
        // before the first page is shown.
        if (problemDetail.getIsReform() == 0) {
            tvBefore.performClick();
            tvBefore.setVisibility(View.GONE);
            tvAfter.setVisibility(View.GONE);
        } else {
            tvAfter.performClick();
        }

        // The fragment was added in onCreate, so it exists by the time the presenter's callback
        // arrives.
        detailFragment.update(problemDetail);
    }

    @Override
    public void onGetDetailFail(String message) {
        toastError(message);
    }

    /**
     * 图片翻页适配器
     */
    class ImgPagerAdapter extends PagerAdapter {
        /**
         * A tap on any page opens ImgsActivity with copies of both lists, whichever tab or page is
         * showing.
         */
        private View.OnClickListener onClickListener = v -> ImgsActivity.show(
                mActivity,
                new ArrayList<String>(mUrlListBeforeReform),
                new ArrayList<String>(mUrlListAfterReform),
                false);

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // destroyItem never detaches views, so a cached ImageView may still sit in a
            // container. Android refuses to add a view that already has a parent, which is why it
            // is removed first.
            ImageView imageView = imageViewList.get(position);
            imageView.setOnClickListener(onClickListener);
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            container.addView(imageView);

            // Loads the URL at this position from the selected tab's list, passed through
            // HiServiceManager's getGlideUrl, and falls back to the error drawable if loading
            // fails.
            Glide.with(getContext())
                    .load(HiServiceManager.getInstance()
                            .getGlideUrl(getImgs().get(position)))
                    .error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                    .into(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
