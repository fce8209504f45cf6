/*
 * Screen that shows one patrol record read-only, either a video patrol or a spot patrol.
 * startActivity packs the type and uuid into the Intent, and onCreate reads them back. onCreate
 * then hides the result and state views, shows a waiting indicator and asks the presenter for the
 * matching detail. The presenter later calls one of the four View callbacks. Each callback hides
 * the wait indicator, and the success ones fill the title, the comment, reform and people texts,
 * the copy-to text, a picture pager and a horizontal list of evaluation items.
 */
package hik.business.bbg.pephone.detail.videospot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.SpotPatrolDetailBean;
import hik.business.bbg.pephone.bean.VideoPatrolDetailBean;
import hik.business.bbg.pephone.commonui.ImgPagerAdaper;
import hik.business.bbg.pephone.commonui.NotEditablePatrolItemAdapter;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;

public class VideoSpotPatrolDetailActivity extends MVPBaseActivity<VideoPatrolDetailContract.View, VideoPatrolDetailPresenter> implements VideoPatrolDetailContract.View {

    /**
     * Intent extra keys; startActivity and onCreate must use the same pair, or onCreate reads
     * null.
     */
    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";
    public static final String KEY_PATROL_TYPE = "KEY_PATROL_TYPE";

    /**
     * type must be "videoPatrol" or "spotPatrol" for onCreate to request anything; problemUuid is
     * passed unchanged to the presenter.
     */
    public static void startActivity(Context context, String type, String problemUuid) {
        Intent intent = new Intent(context, VideoSpotPatrolDetailActivity.class);
        intent.putExtra(KEY_PATROL_TYPE, type);
        intent.putExtra(KEY_PROBLEM_UUID, problemUuid);
        context.startActivity(intent);
    }

    /**
     * Header block inside the layout that holds tvName, tvTime and tvState; it is looked up once
     * in onCreate and reused by the success callbacks.
     */
    private View imageHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_detail_videopatrol_act);
        String problemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        String type = getIntent().getStringExtra(KEY_PATROL_TYPE);
        initHeadView();
        $(R.id.patrolResultView).setVisibility(View.GONE);
        imageHeadView = $(R.id.imageHeadView);
        imageHeadView.findViewById(R.id.tvState).setVisibility(View.GONE);
        // The wait indicator is dismissed only in the success and fail callbacks below.
        showWait();
        // Only these two type strings issue a request; putting the literal first makes a missing
        // extra compare as false instead of throwing.
        if ("videoPatrol".equals(type)) {
            mPresenter.getVideoPatrolDetail(problemUuid);
        } else if ("spotPatrol".equals(type)) {
            mPresenter.getSpotPatrolDetail(problemUuid);
        }
    }

    @Override
    public void onGetVideoPatrolSuccess(VideoPatrolDetailBean bean) {
        hideWait();
        // tvScore shows how many evaluation items were picked, counting a null list as zero; for
        // example, three items format the count string with 3.
        tvTitle.setText(bean.getOrgName());
        ((TextView) imageHeadView.findViewById(R.id.tvName)).setText(bean.getCameraName());
        ((TextView) imageHeadView.findViewById(R.id.tvTime)).setText("");
        ((TextView) $(R.id.tvScore)).setText(getString(R.string.bbg_pephone_patrol_item_selected_count, bean.getEvaluateItems() == null ? 0 : bean.getEvaluateItems().size()));
        ((TextView) $(R.id.tvComment)).setText(bean.getComment());
        ((TextView) $(R.id.tvReformComment)).setText(bean.getReformComment());
        ((TextView) $(R.id.tvPatroller)).setText(bean.getPatrolUserName());
        ((TextView) $(R.id.tvReformer)).setText(bean.getReformUserName());
        ((TextView) $(R.id.tvCopyTo)).setText(bean.getCcUserNames());
        // The pager and the item list are set up only when their lists are non-null; otherwise
        // they keep what the layout shows.
        if (bean.getPictureList() != null) {
            ViewPager viewPager = (ViewPager) $(R.id.viewPager);
            ImgPagerAdaper adapter = new ImgPagerAdaper(this);
            adapter.setUrls(bean.getPictureList());
            // The page label is refreshed from onPageScrolled and formatted with the 1-based
            // position and the page total; position 0 of 4 pictures yields the arguments 1 and 4.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    ((TextView) $(R.id.tvPageNo)).setText(getString(R.string.bbg_pephone_count, position + 1, adapter.getCount()));
                }
            });
            viewPager.setAdapter(adapter);
        }
        if (bean.getEvaluateItems() != null) {
            RecyclerView problemRecyclerView = (RecyclerView) $(R.id.problemRecyclerView);
            // Evaluation items scroll horizontally in one row, shown through a
            // NotEditablePatrolItemAdapter that is filled once with addAll.
            problemRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            NotEditablePatrolItemAdapter adapter = new NotEditablePatrolItemAdapter(this);
            adapter.addAll(bean.getEvaluateItems());
            problemRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetVideoPatrolFail(String errorMess) {
        // A failure only dismisses the wait indicator and shows the message; the detail views stay
        // unfilled.
        hideWait();
        toastError(errorMess);
    }

    @Override
    public void onGetSpotPatrolSuccess(SpotPatrolDetailBean bean) {
        hideWait();
        tvTitle.setText(bean.getOrgName());
        // The spot bean fills no camera name or time, so the whole imageHeadView block is hidden;
        // the remaining fields are filled exactly as in onGetVideoPatrolSuccess.
        imageHeadView.setVisibility(View.GONE);
        ((TextView) $(R.id.tvScore)).setText(getString(R.string.bbg_pephone_patrol_item_selected_count, bean.getEvaluateItems() == null ? 0 : bean.getEvaluateItems().size()));
        ((TextView) $(R.id.tvComment)).setText(bean.getComment());
        ((TextView) $(R.id.tvReformComment)).setText(bean.getReformComment());
        ((TextView) $(R.id.tvPatroller)).setText(bean.getPatrolUserName());
        ((TextView) $(R.id.tvReformer)).setText(bean.getReformUserName());
        ((TextView) $(R.id.tvCopyTo)).setText(bean.getCcUserNames());
        if (bean.getPictureList() != null) {
            ViewPager viewPager = (ViewPager) $(R.id.viewPager);
            ImgPagerAdaper adapter = new ImgPagerAdaper(this);
            adapter.setUrls(bean.getPictureList());
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    ((TextView) $(R.id.tvPageNo)).setText(getString(R.string.bbg_pephone_count, position + 1, adapter.getCount()));
                }
            });
            viewPager.setAdapter(adapter);
        }
        if (bean.getEvaluateItems() != null) {
            RecyclerView problemRecyclerView = (RecyclerView) $(R.id.problemRecyclerView);
            problemRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            NotEditablePatrolItemAdapter adapter = new NotEditablePatrolItemAdapter(this);
            adapter.addAll(bean.getEvaluateItems());
            problemRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetSpotPatrolFail(String errorMess) {
        hideWait();
        toastError(errorMess);
    }
}
