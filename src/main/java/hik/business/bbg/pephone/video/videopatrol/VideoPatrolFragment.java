/*
 * Hosts the real-time preview tabs (related cameras, collection, recent plays) in a ViewPager and
 * relays actions between them and the presenter. On view creation it asks for the root org; that
 * reply requests a community, whose reply selects the related tab and hands its org to
 * RelatedFragment, which then loads cameras. notifyPlaying pushes the playing camera into all
 * three tabs and keeps it in mCameraInfo, so tabs built later and the collect feedback can use it.
 * Collection and recent-play results refresh the matching tab.
 */
package hik.business.bbg.pephone.video.videopatrol;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.Req.ReqCollect;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.video.collection.CollectionFragment;
import hik.business.bbg.pephone.video.play.PlayActivity;
import hik.business.bbg.pephone.video.recent.RecentFragment;
import hik.business.bbg.pephone.video.related.RelatedFragment;
import hik.business.ebg.video.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：实时预览一级页面
 */
public class VideoPatrolFragment extends MVPBaseFragment<VideoPatrolContract.View, VideoPatrolPresenter> implements VideoPatrolContract.View, View.OnClickListener {

    public static final String KEY_ORG_UUID = "KEY_ORG_UUID";

    private RelatedFragment mRelatedFragment;
    private CollectionFragment mCollectionFragment;
    private RecentFragment mRecentFragment;
    private CameraInfo mCameraInfo;
    private ViewPager viewPager;

    private TextView btnCommunity;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_video_patrol_fragment;
    }

    @Override
    protected void initView(View view) {
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        // One shared bundle sets the inner-display flag for both the collection and recent tabs;
        // RelatedFragment gets no arguments.
        bundle.putBoolean("KEY_SHOW_INNER", true);
        mCollectionFragment = new CollectionFragment();
        mCollectionFragment.setArguments(bundle);
        mRecentFragment = new RecentFragment();
        mRecentFragment.setArguments(bundle);
        btnCommunity = view.findViewById(R.id.tv_community);
        mRelatedFragment = new RelatedFragment();
        // This order fixes the page order and must match titles: related, collection, recent.
        fragments.add(mRelatedFragment);
        fragments.add(mCollectionFragment);
        fragments.add(mRecentFragment);
        BaseFragmentAdapter fgPagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(),
                fragments);
        // Applies a camera that notifyPlaying reported before the view was built.
        if (mCameraInfo != null) {
            mRelatedFragment.setPlaying(mCameraInfo);
            mCollectionFragment.setPlaying(mCameraInfo);
            mRecentFragment.setPlaying(mCameraInfo);
        }
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(fgPagerAdapter);
        QMUITabSegment tabSegment = view.findViewById(R.id.tab_realplay);
        tabSegment.setIndicatorDrawable(getDrawable(R.drawable.pephone_videopatrol_tab));
        // titles is an instance field set at construction, so it already holds its values here
        // even though it is declared further down.
        if (titles != null) {
            int normalColor = ContextCompat.getColor(mActivity, R.color.bbg_pephone_color_text_dark);
            int selectColor = ContextCompat.getColor(mActivity, R.color.bbg_pephone_color_text_blue);
            for (int title : titles) {
                QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab(getString(title));
                tab1.setTextColor(normalColor, selectColor);
                tabSegment.addTab(tab1);
            }
        }
        // The false flag keeps the tabs added above instead of taking titles from the pager
        // adapter.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.notifyDataChanged();

        btnCommunity.setOnClickListener(this);

        // Starts the chain of root org, then community, then the related camera list.
        mPresenter.requestRootNode();
    }

    /**
     * The null checks allow calls before initView creates the tabs; the camera is still kept for
     * initView to apply.
     */
    public void notifyPlaying(CameraInfo cameraInfo) {
        mCameraInfo = cameraInfo;

        if (mRelatedFragment != null) {
            mRelatedFragment.setPlaying(mCameraInfo);
        }
        if (mCollectionFragment != null) {
            mCollectionFragment.setPlaying(mCameraInfo);
        }
        if (mRecentFragment != null) {
            mRecentFragment.setPlaying(mCameraInfo);
        }
    }

    public void collect(String cameraIndexCode, boolean isCollected) {
        ReqCollect reqCollect = new ReqCollect();
        reqCollect.setCameraUuid(cameraIndexCode);
        // Sends type 1 when isCollected is true and 2 otherwise.
        reqCollect.setType(isCollected ? 1 : 2);
        mPresenter.collect(reqCollect);
    }

    public void updateRecentPlay(String indexCode) {
        mPresenter.signRecentPlay(indexCode);
    }

    /**
     * Keys are camera index codes and values are picture paths. Only cameras the related list
     * reports as needing upload are sent, one request each, and nothing happens without a
     * presenter or a map.
     */
    public void uploadImage(HashMap<String, String> cameraInfoIndexImageIndex) {
        if (mPresenter != null && cameraInfoIndexImageIndex != null) {
            for (String cameraIndexCode : cameraInfoIndexImageIndex.keySet()) {
                if (mRelatedFragment != null && mRelatedFragment.shouldUpload(cameraIndexCode)) {
                    String picPath = cameraInfoIndexImageIndex.get(cameraIndexCode);
                    mPresenter.uploadPic(cameraIndexCode, picPath);
                }
            }
        }
    }

    @Override
    public void collectSuccess() {
        // The toast follows the playing camera's current collected flag, not the request that
        // succeeded.
        if (mCameraInfo.isCollected()) {
            toastShort(R.string.bbg_pephone_collect_success);
        } else {
            toastShort(R.string.bbg_pephone_cancel_collect_success);
        }

        // 通知刷新数据
        mCollectionFragment.notifyCollectChange();
    }

    @Override
    public void collectFail(String msg) {
        toastError(msg);
    }

    @Override
    public void onSignRecentPlaySuccess() {
        mRecentFragment.notifyRecentChange();
    }

    @Override
    public void obtainRootSuccess(RootNode rootNode) {
        mPresenter.requestCommunity("", rootNode.getOrgUuid());
    }

    @Override
    public void obtainRootError(String msg) {
        toastError(msg);
    }

    @Override
    public void obtainCommunitySuccess(EntityWithPath entityWithPath) {
        setOrgEntity(entityWithPath.getOrgName(), entityWithPath.getOrgUuid());
    }

    /**
     * Public so a selection made elsewhere can also switch orgs: it shows the related tab, updates
     * the label, and makes RelatedFragment reload for the new org.
     */
    public void setOrgEntity(String name, String id) {
        viewPager.setCurrentItem(0);
        btnCommunity.setText(name);
        mRelatedFragment.setOrgUuid(id);
    }

    @Override
    public void obtainCommunityError(String msg) {
        toastError(msg);
    }

    private int[] titles = new int[]{R.string.bbg_pephone_related, R.string.bbg_pephone_my_collection, R.string.bbg_pephone_recent_play};

    @Override
    public void onClick(View v) {
        // Opening the org picker is left to the hosting PlayActivity, and other hosts ignore the
        // click.
        if (v == btnCommunity) {
            if (mActivity instanceof PlayActivity) {
                ((PlayActivity) mActivity).showEntityFragment();
            }
        }
    }
}
