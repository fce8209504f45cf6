/*
 * Hosts an organisation tree that includes entities and reports the node the user picks to an
 * OnEntityNodeSelectListener. initView sets the title and hint, wires the finish and search
 * buttons, and embeds a DistrictTreeFragment as a child. A tap in that tree arrives through
 * onDistrictSelectListener. The search button opens StatisticsSearchActivity, and its pick comes
 * back through onActivityResult. Both paths end in hideMine, which hides this fragment through the
 * activity's manager or the parent's, depending on setActivityLaunch. setRootNode must be called
 * before the view is built, because initFragment hands mRootNode to the tree only when it creates
 * it.
 */
package hik.business.bbg.pephone.statistics.entity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.District;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.search.entitysearch.DistrictTreeFragment;
import hik.business.bbg.pephone.statistics.search.StatisticsSearchActivity;

/**
 * <p>Description:区域搜索fragment <P/>
 */
public class DistrictEntityTreeFragment extends BaseFragment implements View.OnClickListener {

    // 根的数据结构
    private RootNode mRootNode;

    // 区域树fragment
    private DistrictTreeFragment districtTreeFragment;

    // 是否是从activity启动
    private boolean isActivityLaunch = false;

    // 控件
    private ImageView btnFinish;
    private LinearLayout btnSearch;
    private TextView tvHint;
    private TextView tvTitle;

    // 区域选择监听器
    private OnEntityNodeSelectListener selectListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_district_entity_tree_fragment;
    }

    /**
     * Chooses which FragmentManager hideMine uses. When true, the host activity is cast to
     * FragmentActivity, so it must be one.
     */
    public void setActivityLaunch(boolean activityLaunch) {
        isActivityLaunch = activityLaunch;
    }

    @Override
    protected void initView(View view) {
        btnSearch = (LinearLayout) view.findViewById(R.id.search_container);
        btnFinish = (ImageView) view.findViewById(R.id.btn_finish);
        tvHint = (TextView) view.findViewById(R.id.search_hint);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("选择" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
        tvHint.setText("搜索区域或" + PephoneGlobalConfig.REPLACEABLE_ENTITY + "名称");
        initEvent();
        initFragment();
    }

    private void initEvent() {
        btnFinish.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    /**
     * Must be set before initView runs. initFragment copies this value into the child tree only
     * once, so later calls do not reach a tree that already exists.
     */
    public void setRootNode(RootNode rootNode) {
        this.mRootNode = rootNode;
    }

    public interface OnEntityNodeSelectListener {
        /**
         * 区域选中回调
         * @param orgCode 选中节点的组织uuid
         * @param path 选中节点的路径
         */
        void onEntitySelect(String orgCode, String path);
    }

    public void setSelectListener(OnEntityNodeSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Creates and adds the tree only on the first call. Right after that add the commit is still
     * pending, so isVisible is false and a show transaction follows. On any later call the child's
     * visibility flips each time.
     */
    private void initFragment() {
        if (districtTreeFragment == null) {
            districtTreeFragment = new DistrictTreeFragment();
            districtTreeFragment.setRootNode(mRootNode);
            districtTreeFragment.setContainsEntity(true);
            districtTreeFragment.setListener(onDistrictSelectListener);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.entity_container, districtTreeFragment)
                    .commit();
        }
        if (districtTreeFragment.isVisible()) {
            getChildFragmentManager().beginTransaction()
                    .hide(districtTreeFragment)
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .show(districtTreeFragment)
                    .commit();
        }
    }

    private DistrictTreeFragment.OnSelectListener onDistrictSelectListener
            = new DistrictTreeFragment.OnSelectListener() {
        @Override
        public void onSelect(Node clickNode, String path) {
            // orgCode stays null when the entity is neither a RootNode nor a District, and the
            // listener is still called with that null.
            Parcelable object = clickNode.getEntity();
            String orgCode = null;
            if (object instanceof RootNode) {
                RootNode element = (RootNode) object;
                orgCode = element.getOrgUuid();
            } else if (object instanceof District) {
                District element = (District) object;
                orgCode = element.getOrgUuid();
            }
            // Hides this fragment before the listener check, so a selection always closes the
            // panel even when no listener is set.
            hideMine();
            if (selectListener == null) {
                return;
            }
            selectListener.onEntitySelect(orgCode, path);
        }
    };

    @Override
    public void onClick(View view) {
        if (view == btnFinish) {
            hideMine();
        } else if (view == btnSearch) {
            // Request code 520 is the one onActivityResult checks for the search result.
            StatisticsSearchActivity
                    .startActivityForResult(this, 520,
                            "", 0);
        }
    }

    /**
     * 隐藏当前fragment
     */
    public void hideMine() {
        if (isActivityLaunch) {
            ((FragmentActivity) mActivity).getSupportFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .commit();
            return;
        }
        getFragmentManager().beginTransaction()
                .hide(this)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 520) {
            // A missing result or listener returns before hideMine, so the fragment stays shown in
            // that case. Otherwise the listener runs first and the fragment hides after it.
            if (data == null || this.selectListener == null) {
                return;
            }
            String orgCode = data.getStringExtra("intent_org_uuid");
            String path = data.getStringExtra("intent_org_path");
            this.selectListener.onEntitySelect(orgCode, path);
            hideMine();
        }
    }
}
