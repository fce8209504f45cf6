/*
 * Shows a letter-indexed list of entities under an organization node and passes the one the user
 * taps to a listener, then hides itself. Loading runs in two steps: initView asks the presenter
 * for the root node, onGetRootNodeSuccess stores the root's org uuid and requests the entities,
 * and onGetEntitiesSuccess rewrites each path for display and hands the list to the adapter.
 * Tapping the title opens a child district tree, and picking a district replaces the shared org
 * uuid and reloads the list. The search bar opens a search overlay whose result fragment is kept
 * on that same uuid. Back handling closes the tree first, then the search overlay, then the
 * fragment itself, and the way the fragment is hidden depends on whether an activity launched it.
 */
package hik.business.bbg.pephone.video.entityselect;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.District;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.ZzLetterSideBar;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.adapter.BaseSortRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.interf.OnLetterTouchListener;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder.BaseRecyclerViewHolder;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.widget.ZzRecyclerView;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;
import hik.business.bbg.pephone.search.entitysearch.DistrictTreeFragment;

import java.util.ArrayList;
import java.util.List;

public class EntitySelectFragment extends MVPBaseFragment<EntitySelectContract.View, EntitySelectPresenter>
        implements EntitySelectContract.View {

    private View ivLeft;
    private TextView tvTitle;//标题
    private View viewSearch;
    /**
     * Created the first time the title is tapped and reused through show/hide after that; null
     * means the tree has never been opened, which interceptKeyBack and the back-arrow handler
     * check before using it.
     */
    private DistrictTreeFragment mDistrictTreeFragment;

    private SearchDisplayFragment mSearchDisplayFragment;
    /**
     * Created together with the search overlay. Each time mOrgUuid changes it is pushed here, so
     * searches stay within the currently chosen district.
     */
    private EntitySearchResultFragment mSearchResultFragment;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ZzRecyclerView recyclerView;//列表
    private LocalAdapter mEntityAdapter;
    private List<EntityWithPath> mEntityList = new ArrayList<>();

    /**
     * Receives the name and uuid of a tapped entity. It may be null, and then a tap only hides the
     * fragment.
     */
    private OnItemEntitySelectListener selectListener;
    /**
     * Chooses the fragment manager that hides this fragment: the activity's support manager when
     * true, otherwise getFragmentManager().
     */
    private boolean isActivityLaunch;
    /**
     * Null until the first root-node request succeeds. While it is null, a title tap does nothing
     * and pull-to-refresh retries the root request instead of the entity request.
     */
    private RootNode mRootNode;
    /**
     * Org uuid the list is loaded for. It starts as the root's uuid and is replaced when a
     * district is picked in the tree.
     */
    private String mOrgUuid;
    /**
     * Title shown for the district picked last; null until a district is picked, in which case
     * the all-org label is shown.
     */
    private CharSequence mDistrictTitle;
    private EmptyContainer emptyContainer;
    private ZzLetterSideBar sidebar;
    /**
     * Floating letter bubble, shown beside the sidebar only while a letter is being touched.
     */
    private View popView;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_entity_select_fragment;
    }

    @Override
    protected void initView(View view) {
        setTransparentStatusbar(view.findViewById(R.id.rlTitle), getColor(PatrolConstants.COLOR_TITLE_BAR));
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setOnClickListener(onClickListener);
        ivLeft = view.findViewById(R.id.ivLeft);
        ivLeft.setOnClickListener(onClickListener);
        viewSearch = view.findViewById(R.id.viewSearch);
        viewSearch.setOnClickListener(onClickListener);
        ((TextView)view.findViewById(R.id.tvSearch)).setText(getString(R.string.pephone_replaceable_search_entity, PephoneGlobalConfig.REPLACEABLE_ENTITY));
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView = view.findViewById(R.id.swipeMenuRecyclerView);
        mEntityAdapter = new LocalAdapter(getActivity(), mEntityList);
        // A row tap hides this fragment before it reports the entity, and it hides the fragment
        // even when no listener is set.
        mEntityAdapter.setOnItemClickListener((pos, entityName, entityUuid) -> {
            hideMine();
            if (selectListener != null) {
                selectListener.onEntitySelect(entityName, entityUuid);
            }
        });
        recyclerView.setAdapter(mEntityAdapter);
        emptyContainer = new EmptyContainer(view.findViewById(R.id.emptyContainer));
        emptyContainer.setText("暂无数据");
        emptyContainer.hide();
        popView = view.findViewById(R.id.pop_view);

        sidebar = view.findViewById(R.id.sidebar);
        // The sidebar scrolls recyclerView through the adapter's letter positions; this callback
        // only places and shows the letter bubble.
        sidebar.setLetterTouchListener(recyclerView, mEntityAdapter, null, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                // The bubble's right edge sits 20dp to the left of the sidebar's left edge.
                float X = sidebar.getX() - popView.getWidth() - SizeUtils.dp2px(20);
                // Each letter slot is one twenty-seventh of the sidebar height. Subtracting half
                // of (56dp minus one slot) puts the center of a 56dp-tall box on the touched slot.
                // Example: a 540px sidebar at a density where 56dp is 168px gives a 20px slot, so
                // position 3 gives Y = top + 60 - 74 = top - 14, and the box center top + 70
                // matches the slot center.
                float Y = sidebar.getY() + sidebar.getHeight() * position / (27f) - (SizeUtils.dp2px(56) - sidebar.getHeight() / (27f)) / 2f;
                popView.setVisibility(View.VISIBLE);
                TextView tv = popView.findViewById(R.id.select_item);
                tv.setText(letter);
                popView.setX(X);
                popView.setY(Y);
            }

            @Override
            public void onActionUp() {
                // Lifting the finger hides the bubble, so it never stays on screen between
                // touches.
                popView.setVisibility(View.GONE);
            }
        });
        // The spinner stays on until an entity callback or a root-node failure turns it off.
        swipeRefreshLayout.setRefreshing(true);
        // Only the root node is requested here; the entity request is sent from
        // onGetRootNodeSuccess.
        mPresenter.getRootNode();
    }

    /**
     * Puts back the current district's title, or the all-org label before any pick, with the
     * down arrow, as the district tree closes.
     */
    private void restoreDistrictTitle() {
        tvTitle.setText(mDistrictTitle != null ? mDistrictTitle : getString(R.string.pephone_org_all));
        // setCompoundDrawables does not size the drawable, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so the bounds must be set first or the arrow
        // will not appear.
        Drawable resourcedown = getDrawable(R.mipmap.bbg_pephone_ic_arrow_down);
        resourcedown.setBounds(0, 0, resourcedown.getMinimumWidth(),
                resourcedown.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, resourcedown, null);
    }

    /**
     * Closes the innermost open layer: the district tree, then the search overlay, then this
     * fragment. It returns true when something was hidden, and false only when this fragment is
     * already not visible, so the caller can handle back itself.
     */
    public boolean interceptKeyBack() {
        if (mDistrictTreeFragment != null && mDistrictTreeFragment.isVisible()) {
            restoreDistrictTitle();
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.pephone_out_from_top_to_bottom)
                    .hide(mDistrictTreeFragment)
                    .commit();
            return true;
        }
        if (mSearchDisplayFragment != null && mSearchDisplayFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.pephone_out_from_top_to_bottom)
                    .hide(mSearchDisplayFragment)
                    .commitAllowingStateLoss();
            return true;
        }
        if (isVisible()) {
            return hideMine();
        }
        return false;
    }

    public void setActivityLaunch(boolean activityLaunch) {
        isActivityLaunch = activityLaunch;
    }

    public void setSelectListener(OnItemEntitySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Hides this fragment rather than removing it, so its views and loaded list remain for the
     * next show. It always returns true, which lets interceptKeyBack return the result directly as
     * "consumed".
     */
    public boolean hideMine() {
        if (isActivityLaunch) {
            ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.pephone_out_from_top_to_bottom)
                    .hide(this).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.pephone_out_from_top_to_bottom)
                    .hide(this)
                    .commitAllowingStateLoss();
        }
        return true;
    }

    /**
     * Hides this fragment the same way hideMine does. In the activity-launched case it first hides
     * an open search overlay in a separate transaction.
     */
    public void finishCurrentFragment() {
        if (isActivityLaunch) {
            if (mSearchDisplayFragment != null && mSearchDisplayFragment.isVisible()) {
                getChildFragmentManager().beginTransaction()
                        .hide(mSearchDisplayFragment)
                        .commitAllowingStateLoss();
            }
            ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.pephone_out_from_top_to_bottom)
                    .hide(this).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.pephone_out_from_top_to_bottom)
                    .hide(this)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetEntitiesSuccess(List<EntityWithPath> entityList) {
        // Whether the empty view shows is decided from the list size before any paths are
        // rewritten.
        emptyContainer.show(entityList.isEmpty());
        // Rewrites each path description in place for display: one leading slash is dropped and
        // the remaining slashes become dashes, so "/A/B/C" becomes "A-B-C". Null paths are
        // skipped, and the length check keeps substring(0,1) from running on an empty path.
        for(EntityWithPath entityWithPath : entityList){
            String pathDes =  entityWithPath.getPathDes();
            if(pathDes==null)continue;
            if(pathDes.length()>0){
                if(pathDes.substring(0,1).equals("/")){
                    pathDes = pathDes.substring(1);
                }
            }
            entityWithPath.setPathDes(pathDes.replace("/","-"));
        }
        swipeRefreshLayout.setRefreshing(false);
        // The adapter receives the same objects that were just rewritten, so the rows show the
        // dash-separated paths.
        mEntityAdapter.updateRecyclerView(entityList);
        mEntityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetEititiesFail(String errorMsg) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(errorMsg);
    }

    @Override
    public void onGetRootNodeSuccess(RootNode rootNode) {
        mRootNode = rootNode;
        mOrgUuid = mRootNode.getOrgUuid();
        // If search was opened before the root arrived, its result fragment was created while
        // mOrgUuid was still null, and it is corrected here.
        if (mSearchResultFragment != null) {
            mSearchResultFragment.setOrgUuid(mOrgUuid);
        }
        // Chains the entity request for the root's org; the spinner turned on in initView stays on
        // until that request returns.
        mPresenter.getEntits(mOrgUuid, "");
    }

    @Override
    public void onGetRootNodeFail(String errorMsg) {
        swipeRefreshLayout.setRefreshing(false);
        toastError(errorMsg);
    }

    /**
     * Retries whichever step has not yet succeeded: the root node if it never arrived, otherwise
     * the entities for the currently selected org.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (mRootNode == null) {
            mPresenter.getRootNode();
        } else {
            mPresenter.getEntits(mOrgUuid, "");
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == tvTitle) {
                // The tree is built from mRootNode, so a tap before the root has loaded is
                // ignored.
                if (mRootNode == null) {
                    return;
                }
                // The first tap adds the tree into frameLayout; later taps only show the existing
                // instance.
                if (mDistrictTreeFragment == null) {
                    mDistrictTreeFragment = new DistrictTreeFragment();
                    mDistrictTreeFragment.setRootNode(mRootNode);
                    mDistrictTreeFragment.setListener(onDistrictSelectListener);
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.frameLayout, mDistrictTreeFragment)
                            .commit();
                    // While the tree is open, the title shows a fixed prompt without the arrow
                    // drawable. The back arrow or a district selection restores both.
                    tvTitle.setText("选择区域");
                    tvTitle.setCompoundDrawables(null, null, null, null);
                } else {
                    getChildFragmentManager().beginTransaction()
                            .show(mDistrictTreeFragment)
                            .commit();
                    tvTitle.setText("选择区域");
                    tvTitle.setCompoundDrawables(null, null, null, null);
                }

            } else if (view == viewSearch) {
                // The transaction is started before the null check, so on first use the add and
                // the show go out in one commit.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                if (mSearchDisplayFragment == null) {
                    mSearchDisplayFragment = new SearchDisplayFragment();
                    mSearchDisplayFragment.setSearchHint(getString(R.string.pephone_replaceable_search_entity, PephoneGlobalConfig.REPLACEABLE_ENTITY));
                    mSearchResultFragment = new EntitySearchResultFragment();
                    mSearchResultFragment.setOrgUuid(mOrgUuid);
                    mSearchDisplayFragment.setSearchResultFragment(mSearchResultFragment);
                    mSearchDisplayFragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("VideoPatrol"));
                    fragmentTransaction.add(R.id.root, mSearchDisplayFragment);
                }
                fragmentTransaction.setCustomAnimations(R.anim.pephone_in_from_bottom_to_top, 0)
                        .show(mSearchDisplayFragment)
                        .commit();
            } else if (view == ivLeft) {
                // If the tree is open, the back arrow closes it and restores the current
                // district's title and down arrow; otherwise it hides this fragment.
                if (mDistrictTreeFragment != null && mDistrictTreeFragment.isVisible()) {
                    restoreDistrictTitle();
                    getChildFragmentManager().beginTransaction()
                            .hide(mDistrictTreeFragment)
                            .commit();
                } else {
                    hideMine();
                }
            }
        }
    };

    private DistrictTreeFragment.OnSelectListener onDistrictSelectListener = new DistrictTreeFragment.OnSelectListener() {
        @Override
        public void onSelect(Node node, String fullTextPath) {
            // Takes the org uuid from a RootNode or a District entity. Any other entity type
            // leaves mOrgUuid unchanged, but the rest of this method still runs and reloads the
            // list.
            Parcelable entity = node.getEntity();
            if (entity instanceof RootNode) {
                RootNode rootNode = (RootNode) entity;
                mOrgUuid = rootNode.getOrgUuid();
            } else if (entity instanceof District) {
                District district = (District) entity;
                mOrgUuid = district.getOrgUuid();
            }
            if (mSearchResultFragment != null) {
                mSearchResultFragment.setOrgUuid(mOrgUuid);
            }
            // The title shows the collapsed form of the chosen node's full text path.
            tvTitle.setText(DistrictTreeFragment.collapsePath(fullTextPath));
            mDistrictTitle = tvTitle.getText();
            Drawable resourcedown = getDrawable(R.mipmap.bbg_pephone_ic_arrow_down);
            // / 设置边界
            resourcedown.setBounds(0, 0, resourcedown.getMinimumWidth(),
                    resourcedown.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, resourcedown, null);
            getChildFragmentManager().beginTransaction()
                    .hide(mDistrictTreeFragment)
                    .commit();
            // The spinner is turned on by hand because this reload does not come from a pull
            // gesture.
            swipeRefreshLayout.setRefreshing(true);
            mPresenter.getEntits(mOrgUuid, "");
        }
    };

    /**
     * Outward callback carrying the chosen entity's name and uuid.
     */
    public interface OnItemEntitySelectListener {
        void onEntitySelect(String entityName, String entityUuid);
    }

    /**
     * Row-level callback from LocalAdapter to the fragment; it also carries the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, String name, String id);
    }

    /**
     * Letter-indexed adapter. BaseSortRecyclerViewAdapter provides mDatas and the letter positions
     * the sidebar scrolls to, which initLetter sets up per row.
     */
    class LocalAdapter extends BaseSortRecyclerViewAdapter<EntityWithPath, VH> {
        OnItemClickListener onItemClickListener;
        /**
         * A single listener serves every row: it reads the position back from the view tag set in
         * onBindViewHolder and looks up the name and uuid in mDatas.
         */
        private View.OnClickListener itemClickListener = view -> {
            Integer pos = (Integer) view.getTag();
            if (pos != null && onItemClickListener != null) {
                EntityWithPath data = mDatas.get(pos);
                onItemClickListener.onItemClick(pos, data.getOrgName(), data.getOrgUuid());
            }
        };

        LocalAdapter(Context context, List<EntityWithPath> datas) {
            super(context, datas);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.pephone_videopatrol_item_entity;
        }

        @Override
        public VH getViewHolder(View view, int viewType) {
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            EntityWithPath data = mDatas.get(position);
            // The divider is hidden only on the last row.
            holder.divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            holder.tvName.setText(data.getOrgName());
            holder.tvPath.setText(data.getPathDes());
            BBGStringUtil.autoSplitTextAndPost(holder.tvName);
            BBGStringUtil.autoSplitTextAndPost(holder.tvPath);
            holder.itemView.setOnClickListener(itemClickListener);
            // The tag is rewritten on every bind because holders are recycled and may now stand
            // for a different position.
            holder.itemView.setTag(position);

            //滑动索引相关
            initLetter(holder, position);
        }

        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        @Override
        public int getHeaderLayoutId() {
            return 0;
        }
    }

    /**
     * Holds the name, path and divider views of the row layout that VideoPatrolEntityAdapter also
     * inflates.
     */
    static class VH extends BaseRecyclerViewHolder {
        TextView tvName;
        TextView tvPath;
        View divider;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPath = itemView.findViewById(R.id.tvPath);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
