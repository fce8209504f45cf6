/*
 * Shows a horizontal strip of categories above a vertical list of the same categories with their
 * child items, both filled from one POST request made on start. Tapping a category scrolls the
 * list to it, and a scroll-state change in the list selects the category at the list's top; the
 * isClick flag keeps these two from fighting. Tapping a child item opens one of two list screens
 * depending on the type passed through toActivity, and passes along the project id and stage id
 * from the intent. When a matching result comes back, the returned listBean extra is forwarded to
 * this screen's own caller and the screen closes.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradedex.cjcy.adapter.ClassAdapter;
import com.bradedex.cjcy.adapter.InformationAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.InformationBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * description ：资料列表
 */
public class InformationActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {
    private NavigationView mNavigationView;
    /**
     * Both lists are filled with the same category list, so a position in one names the same
     * category in the other.
     */
    private RecyclerView mClassRecyclerView,mInformationRecyclerView;
    private ClassAdapter mClassAdapter;
    /**
     * Set when a category tap starts a scroll, so the next scroll-state change only clears it
     * instead of re-selecting from the list position.
     */
    private boolean isClick;
    private LinearLayoutManager mLayoutManager;
    private List<InformationBean> mBeanList = new ArrayList<>();
    private InformationAdapter mInformationAdapter;
    /**
     * Project and stage ids read from the intent and passed to the screens opened from child
     * items.
     */
    private String mProjectId = "";
    private String mStageId = "";
    private View mStatusBarView;

    /**
     * Target position and pending flag recorded by smoothMoveToPosition when the target lies below
     * the last visible item.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Types 1 and 3 open the screen normally, and any other type opens it for a result with
     * request code 1009. Prefixing "" turns a null id into the text "null" rather than a missing
     * extra.
     */
    public static void toActivity(Activity activity, String id,String stageId, int type) {
        Intent intent = new Intent(activity, InformationActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("type", type);
        intent.putExtra("stageId",stageId);
        if (type == 1) {
            activity.startActivity(intent);
        } else if(type == 3){
            activity.startActivity(intent);
        }else {
            activity.startActivityForResult(intent, 1009);
        }
    }
    /**
     * Returns 0 when no type was passed, which both places that branch on the type treat as the
     * "other" case.
     */
    private int getType(){
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initializationData() {
        // Both ids are passed unchanged to the screens opened from child items.
        mProjectId = getIntent().getStringExtra("id");
        mStageId = getIntent().getStringExtra("stageId");
        intiView();
        getClassData();
    }

    private void intiView() {
        mStatusBarView=findViewById(R.id.status_bar_view);
        mNavigationView = findViewById(R.id.titleBar);
        mClassRecyclerView = findViewById(R.id.rlv_information_class);
        mInformationRecyclerView = findViewById(R.id.rlv_information);
        // Sizes the placeholder view to the status-bar height by editing its existing layout
        // params, so the title bar sits below the status bar.
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mStatusBarView.getLayoutParams();
        layoutParams.height=statusHeight;
        mNavigationView.setTitle("资料列表");
        mNavigationView.setOnNavigationCallback(this);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mClassRecyclerView.setLayoutManager(mLayoutManager);
        mClassAdapter = new ClassAdapter(this);
        mClassRecyclerView.setAdapter(mClassAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInformationRecyclerView.setLayoutManager(layoutManager);
        mInformationAdapter = new InformationAdapter(this);
        mInformationRecyclerView.setAdapter(mInformationAdapter);
        // A category tap marks the scroll as click-driven, highlights that category and moves the
        // vertical list to the same index. This works only because both adapters hold the same
        // categories in the same order.
        mClassAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<InformationBean.DataBean.ResultDataBean>() {
            @Override
            public void onItemClick(View view, int postion, InformationBean.DataBean.ResultDataBean bean) {
                isClick = true;
                mClassAdapter.setSelectItem(postion);
                smoothMoveToPosition(mInformationRecyclerView, postion);
            }

            @Override
            public void onItemLongClick(View view, int postion, InformationBean.DataBean.ResultDataBean bean) {

            }
        });

        /** 列表滚动停止时同步选中对应分类 */
        mInformationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    isClick = true;
                    smoothMoveToPosition(recyclerView, mToPosition);
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    // This runs on every scroll-state change, not only when scrolling stops. After
                    // a tap, the first change only clears the flag, and a later change such as the
                    // final idle resyncs the strip. For example, if category 4 is partly visible
                    // at the top, the strip scrolls to index 4 and selects it.
                    if (!isClick) {
                        mClassRecyclerView.scrollToPosition(firstItemPosition);
                        mClassAdapter.setSelectItem(firstItemPosition);

                    } else {
                        isClick = false;
                    }
                }
            }
        });

        // Type 1 opens InformationListActivity without a type and type 3 opens it with type 3. Any
        // other type opens InformationSelectListActivity with the stage id as well.
        mInformationAdapter.setOnInformationListener(new InformationAdapter.OnInformationListener() {
            @Override
            public void onInformationClick(View v, int gravity, InformationBean.DataBean.ResultDataBean.ChildrenBean bean) {
                  // 按类型跳转不同页面
                  if (getType() == 1){
                      InformationListActivity.toActivity(InformationActivity.this, bean.getCategoryId(),mProjectId);
                  }else if (getType() == 3){
                      InformationListActivity.toActivity(InformationActivity.this, bean.getCategoryId(),mProjectId,3);
                  }else {
                      InformationSelectListActivity.toActivity(mActivity, mProjectId, bean.getCategoryId(), mStageId);
                  }
            }
        });

    }


    /**
     * Shows a loading dialog and sends the user ticket as the userId header with caching off. On
     * success it appends the parsed categories to both adapters in one step, so the two lists stay
     * index-aligned.
     */
    private void getClassData() {
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_EXCEL_TYPE_LIST)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            // The dialog is dismissed at the start of the success path, in the
                            // catch and in onError, so it closes on every outcome.
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_EXCEL_TYPE_LIST=" + body);
                            InformationBean informationBean = GsonUtils.parseFromJson(body, InformationBean.class);
                            // A body that fails to parse, missing data or an empty category list
                            // leaves both lists empty and shows no message.
                            if (informationBean != null &&
                                    informationBean.getData() != null &&
                                    informationBean.getData().getResultData() != null &&
                                    informationBean.getData().getResultData().size()> 0) {
                                mClassAdapter.appendToList(informationBean.getData().getResultData());
                                mInformationAdapter.appendToList(informationBean.getData().getResultData());
                            }
                        } catch (Exception e) {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_EXCEL_TYPE_LIST parse error: " + e);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();

                    }
                });
    }

    /**
     * 滑动到指定位置
     *
     * @param recyclerView
     * @param position
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {

        //第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        //最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // firstItem and lastItem are the adapter positions of the first and last attached
        // children. A target above the view is smooth-scrolled into view, and a target below it
        // only scrolls until it appears. A visible target is reached by scrolling by its child's
        // top offset: with first=3 and target=5, child index 2's top is used, which brings that
        // item flush with the top.
        if (position < firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Keeps the child index within 0 to childCount-1 before getChildAt is called.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            //第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            // Stored only after the smooth scroll has been started.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Nothing to set up at this stage; the views are looked up in initializationData instead.
     */
    @Override
    protected void initializationLayout(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_information;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1090 is handled. Its listBean extra is copied
        // into a new result for this screen's caller, and the screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1090) {
            // Cast to the raw ArrayList type, so the element types are not checked here.
            ArrayList listBean = (ArrayList) data.getSerializableExtra("listBean");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listBean", listBean);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}
