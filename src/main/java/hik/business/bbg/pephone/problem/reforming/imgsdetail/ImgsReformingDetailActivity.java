/*
 * Shows a problem that is being reformed. It asks the presenter for the problem's detail, pages
 * through the pictures of the newest record, and hands the whole detail to an embedded
 * DetailFragment. onCreate wires the views, registers with the event bus and starts the request.
 * onGetDetailSuccess then fills mDetail, mImgList and one ImageView per picture, which
 * ImgPagerAdapter reads. The header's right button opens the problem history, and the bottom-right
 * button opens a submit screen chosen by the source type. A "KEY_REFORM_SUBMIT_SUCCESS" event,
 * posted after a successful submit, closes this screen.
 */
package hik.business.bbg.pephone.problem.reforming.imgsdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import hik.business.bbg.pephone.bean.ProblemRecord;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultPagerChangeListener;
import hik.business.bbg.pephone.commonui.ImgsActivity;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.problem.DetailFragment;
import hik.business.bbg.pephone.problem.history.ImgsProblemHistoryActivity;
import hik.business.bbg.pephone.problem.reforming.offlinesubmit.OfflineReformingSubmitActivity;
import hik.business.bbg.pephone.problem.reforming.videotasksubmit.VideoTaskSubmitActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ImgsReformingDetailActivity extends
        MVPBaseActivity<ImgsReformingDetailContract.View, ImgsReformingDetailPresenter>
        implements ImgsReformingDetailContract.View
{
    /**
     * Intent extra key for the problem's uuid, which onCreate passes to the presenter's detail
     * request.
     */
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";

    /**
     * Intent extra key for the source type. It goes to the detail request and also picks which
     * submit screen the bottom-right button opens ("spotPatrol" or "videoTaskPatrol").
     */
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";

    private String mSourcrType;

    /**
     * Pictures of the last record in the detail. Stays null until a detail with pictures arrives,
     * and is indexed in step with imageViewList.
     */
    private List<CaptureBean> mImgList;

    private TextView tvCameraName, tvCaptureTime, tvBottomRight, tvPageNo;

    private PagerAdapter pagerAdapter;

    /**
     * One ImageView per picture, filled in onGetDetailSuccess. Its size is the pager's page count,
     * so it must match mImgList.
     */
    private List<ImageView> imageViewList = new ArrayList<>();

    /**
     * Detail from the last successful request. It is null before that, which the history button
     * checks.
     */
    private ProblemDetail mDetail;

    private DetailFragment detailFragment;

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // tvRight is the header's right button, set up in onCreate as the problem-history
            // entry.
            if (view == tvRight)
            {
                // Ignores taps while the detail request is pending or has failed.
                if (mDetail == null)
                {
                    return;
                }
                Intent intent = new Intent(mActivity, ImgsProblemHistoryActivity.class);
                intent.putExtra("KEY_PROBLEM_DETAIL", mDetail);
                startActivity(intent);
            }
            else if (view == tvBottomRight)
            {
                // tvBottomRight only becomes visible in onGetDetailSuccess, so mDetail is set by
                // the time this runs. "spotPatrol" sends only the uuid to the offline submit
                // screen, "videoTaskPatrol" sends the whole detail, and any other source type does
                // nothing.
                switch (mSourcrType)
                {
                    case "spotPatrol":
                        Intent intent = new Intent(mActivity, OfflineReformingSubmitActivity.class);
                        intent.putExtra(OfflineReformingSubmitActivity.KEY_PROBLEM_UUID, mDetail.getProblemUuid());
                        startActivity(intent);
                        break;

                    case "videoTaskPatrol":
                        intent = new Intent(mActivity, VideoTaskSubmitActivity.class);
                        intent.putExtra("KEY_PROBLEM_DETAIL", mDetail);
                        startActivity(intent);
                        break;
                }
            }
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new DefaultPagerChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // Updates the page label and camera name on every scroll callback for the page at
            // position. For example, on the second of five pictures position is 1, so the label
            // gets 2 and 5. Skipped until pictures have loaded.
            if (mImgList != null)
            {
                tvPageNo.setText(getString(R.string.bbg_pephone_count, position + 1, mImgList.size()));
                tvCameraName.setText(mImgList.get(position).getCameraName());
            }
        }
    };


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered before the request so a later submit success reaches onReformSuccess.
        EventBus.getDefault().register(this);
        setContentView(R.layout.pephone_imgs_reforming_detail_activity);
        initHeadView();
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        Intent intent = getIntent();
        final String problemUuid = intent.getStringExtra(KEY_PROBLEM_UUID);
        mSourcrType = intent.getStringExtra(KEY_SOURCE_TYPE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.pephone_problem_history);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.hui_neutral_70));
        tvRight.setOnClickListener(onClickListener);
        tvCameraName = (TextView) $(R.id.tvName);
        tvCaptureTime = (TextView) $(R.id.tvTime);
        tvPageNo = (TextView) $(R.id.tvPageNo);
        pagerAdapter = new ImgPagerAdapter();
        ViewPager viewPager = (ViewPager) $(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        TextView tvState = (TextView) $(R.id.tvState);
        tvState.setText("处理中");
        // The left bottom button is never used here. The right one stays hidden until the detail
        // shows the user has the privilege.
        $(R.id.tvBottomLeft).setVisibility(View.GONE);
        tvBottomRight = (TextView) $(R.id.tvBottomRight);
        tvBottomRight.setVisibility(View.GONE);
        tvBottomRight.setText("整改验证");
        tvBottomRight.setOnClickListener(onClickListener);
        detailFragment = new DetailFragment();
        // The fragment is added empty and filled later through update() in onGetDetailSuccess.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, detailFragment).commit();
        // The presenter hides this wait dialog in every success and failure path.
        showWait();
        mPresenter.getDetail(problemUuid, mSourcrType);
    }

    /**
     * Subscribed by tag only. The uuid argument is not compared, so any reform submit success
     * closes this screen.
     */
    @Subscriber(tag = "KEY_REFORM_SUBMIT_SUCCESS")
    public void onReformSuccess(String problemUuid)
    {
        finish();
    }

    @Override
    public void onGetDetailSuccess(ProblemDetail problemDetail)
    {
        mDetail = problemDetail;
        tvBottomRight.setVisibility(mDetail.isHasPrivilege() ? View.VISIBLE : View.GONE);
        tvTitle.setText(problemDetail.getOrgName());
        if (problemDetail.getRecordList() != null && !problemDetail.getRecordList().isEmpty())
        {
            // Only the last record supplies the pictures and capture time. For example, with three
            // records the one at index 2 is used.
            ProblemRecord problemRecord = problemDetail.getRecordList().get(problemDetail.getRecordList().size() - 1);
            if (problemRecord.getPictureDetail() != null)
            {
                mImgList = problemRecord.getPictureDetail();
                // Adds one view per picture so getCount equals mImgList's size.
                for (int i = 0; i < problemRecord.getPictureDetail().size(); i++)
                {
                    ImageView imageView = new ImageView(mActivity);
                    imageViewList.add(imageView);
                }
            }
            tvCaptureTime.setText(problemRecord.getHandleTime());
        }
        // Called even when there are no pictures, so the pager redraws with the current count.
        pagerAdapter.notifyDataSetChanged();
        detailFragment.update(problemDetail);
    }

    @Override
    public void onGetDetailFail(String errMsg)
    {
        toastError(errMsg);
    }

    /**
     * The pages are the ImageView objects held in imageViewList, reused rather than created per
     * page.
     */
    class ImgPagerAdapter extends PagerAdapter
    {
        @Override
        public int getCount()
        {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            ImageView view = imageViewList.get(position);
            view.setOnClickListener(onClickListener);
            // A reused view may still be attached from an earlier instantiation. Adding a view
            // that already has a parent throws, so it is detached first.
            if (view.getParent() != null)
            {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            // Loads the picture URL through the service manager's Glide URL, and shows a fallback
            // image when loading fails.
            Glide.with((Activity) mActivity)
                    .load(HiServiceManager.getInstance().getGlideUrl(mImgList.get(position).getPictureUrl()))
                    .error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(view);
            return view;
        }

        /**
         * Tapping any page opens the image viewer with the URLs of all pictures, not just the
         * tapped one.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ImgsActivity.show(mActivity, new ArrayList<>(bean2url(mImgList)), null, false);
            }
        };

        /**
         * Maps pictures to their URLs, keeping their order.
         */
        private List<String> bean2url(List<CaptureBean> imgList)
        {
            List<String> urlList = new ArrayList<>();
            for (CaptureBean captureBean : imgList)
            {
                urlList.add(captureBean.getPictureUrl());
            }
            return urlList;
        }
    }
}
