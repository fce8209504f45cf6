/*
 * Shows entity search results for one organization inside a search screen. The search key arrives
 * through onSearch, possibly before the view exists. initView then creates and attaches its own
 * EntitySelectPresenter and starts the query if a key is already stored. Results come back through
 * onGetEntitiesSuccess, which rewrites each path description for display and replaces the list.
 * Tapping a result opens PlayActivity for that entity's organization.
 */
package hik.business.bbg.pephone.video.entityselect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.video.play.PlayActivity;

import java.util.List;

public class EntitySearchResultFragment extends  SearchDisplayFragment.SearchResultFragment implements EntitySelectContract.View{

    private VideoPatrolEntityAdapter mEntityAdapter;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyContainer emptyContainer;
    /**
     * Last key received from onSearch; it is also used to highlight matches in the adapter.
     */
    private String mSearchKey;
    /**
     * Organization scope for every query; it is passed as is, so it stays null unless setOrgUuid
     * was called first.
     */
    private String mOrgUuid;
    private EntitySelectPresenter mPresenter;


    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_entity_search_fragment;
    }


    @Override
    public  void onDestroy(){
        super.onDestroy();
        // Pairs with the attachView call in initView.
        mPresenter.detachView();
    }


    @Override
    protected void initView(View layout) {
        mPresenter = new EntitySelectPresenter();
        mPresenter.attachView(this);
        // Hides the layout's own header, search box and divider, because the key comes from
        // onSearch instead.
        layout.findViewById(R.id.rlHead).setVisibility(View.GONE);
        layout.findViewById(R.id.viewSearch).setVisibility(View.GONE);
        layout.findViewById(R.id.headDivider).setVisibility(View.GONE);
        swipeRefreshLayout = layout.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeMenuRecyclerView = layout.findViewById(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mEntityAdapter = new VideoPatrolEntityAdapter(mActivity);
        mEntityAdapter.setHighLightKey(mSearchKey);
        mEntityAdapter.setOnItemClickListener(new VideoPatrolEntityAdapter.OnItemClickListener() {
            @Override
            public void onSearchItemClickListener(EntityWithPath entity) {
                Intent intent = new Intent(mActivity, PlayActivity.class);
                // PlayActivity receives the organization's uuid and name under these extra keys.
                intent.putExtra("KEY_ORG_UUID",entity.getOrgUuid());
                intent.putExtra("KEY_ORG_NAME",entity.getOrgName());
                mActivity.startActivity(intent);
            }
        });
        swipeMenuRecyclerView.setAdapter(mEntityAdapter);
        emptyContainer = new EmptyContainer(layout.findViewById(R.id.emptyContainer));
        emptyContainer.hide();
        if(!TextUtils.isEmpty(mSearchKey)){
            swipeRefreshLayout.setRefreshing(true);
            mPresenter.getEntits(mOrgUuid, mSearchKey);
        }
    }

    @Override
    public void onSearch(String key) {
        mSearchKey = key;
        if(mEntityAdapter != null){
            mEntityAdapter.setHighLightKey(mSearchKey);
        }
        // Before initView this layout is null, so only the key is stored and initView issues the
        // request. After that, every call sends a query, even with an empty key.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(true);
            mPresenter.getEntits(mOrgUuid, mSearchKey);
        }
    }

    public void setOrgUuid(String orgUuid) {
        mOrgUuid = orgUuid;
    }

    /**
     * Progress is shown through the refresh spinner, so the presenter's wait callbacks do nothing
     * here.
     */
    @Override
    public void showWait(String msg) {

    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> mPresenter.getEntits(mOrgUuid, mSearchKey);



    @Override
    public void hideWait() {

    }

    @Override
    public void onGetEntitiesSuccess(List<EntityWithPath> data) {
        emptyContainer.show(data.isEmpty());
        for (EntityWithPath bean : data) {
            String desc = bean.getPathDes();
            if (desc == null) {
                continue;
            }
            // Strips one leading slash and turns the remaining slashes into dashes, so "/a/b/c"
            // becomes "a-b-c"; null descriptions are left alone.
            if (desc.length() > 0 && desc.substring(0, 1).equals("/")) {
                desc = desc.substring(1);
            }
            desc = desc.replace("/", "-");
            bean.setPathDes(desc);
        }
        swipeRefreshLayout.setRefreshing(false);
        mEntityAdapter.clear();
        mEntityAdapter.addAll(data);
        // Results arrive as one batch, so load-more is always closed with no next page.
        swipeMenuRecyclerView.loadMoreFinish(data.isEmpty(),false);
        mEntityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetEititiesFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        showToast(message);
    }

    /**
     * Root node results are not used by this screen.
     */
    @Override
    public void onGetRootNodeSuccess(RootNode node) {

    }

    @Override
    public void onGetRootNodeFail(String message) {

    }
}
